package ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import extensions.viewBinding as viewBindingOf

/** The fragment's view binding (extensions.viewBinding). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBindingOf(bind)

/** [text] drawn in [typeface] (kept as is when null). */
@Suppress("UNUSED_PARAMETER")
fun withTypeface(context: Context, text: String, typeface: Typeface?): CharSequence =
    SpannableString(text).apply { typeface?.let { setSpan(TypefaceSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
