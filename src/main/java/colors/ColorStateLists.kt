package colors

import android.content.res.ColorStateList

/** A colour as a one-colour ColorStateList. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
