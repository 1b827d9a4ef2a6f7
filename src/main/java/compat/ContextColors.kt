package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** ContextCompat.getColorStateList under the name its callers use. */
object ContextColors {
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
