package shapes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** Compose's Rect(offset, size) with the offset in its packed form. */
object BoundsFactory {
    fun of(offset: Long, size: Size): Rect =
        Rect(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), size)
}
