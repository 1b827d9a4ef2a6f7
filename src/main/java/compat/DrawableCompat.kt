package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat.getDrawable on this context. */
fun Context.getDrawableCompat(id: Int): Drawable = requireNotNull(ContextCompat.getDrawable(this, id))
