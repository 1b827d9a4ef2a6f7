package util

import android.content.Context
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.color.MaterialColors

/** Observes [liveData] for [owner]'s lifecycle. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChange: (T) -> Unit) = liveData.observe(owner, onChange)

/** The theme's colour for [attr] (transparent when the theme has none). */
fun resolveColor(context: Context, @AttrRes attr: Int): Int = MaterialColors.getColor(context, attr, 0)
