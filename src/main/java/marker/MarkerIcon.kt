package marker

import androidx.annotation.DrawableRes

/** An icon drawn on a map marker. */
interface MarkerIcon {
    @get:DrawableRes
    val iconRes: Int
}
