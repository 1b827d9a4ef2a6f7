@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package units

import androidx.compose.ui.unit.sp

/** Sizes in sp in their compiled (packed TextUnit) form. */
object TextUnits {
    @JvmStatic
    fun fromInt(value: Int): Long = value.sp.packedValue

    @JvmStatic
    fun fromDouble(value: Double): Long = value.sp.packedValue
}
