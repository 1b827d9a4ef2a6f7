package util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import extensions.viewBinding as viewBindingOf

/** The fragment's view binding (extensions.viewBinding). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBindingOf(bind)
