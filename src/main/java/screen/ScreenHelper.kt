package screen

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/** Compose's IntSize.toSize under the name its callers use. */
object ScreenHelper {
    fun sizeOf(size: IntSize): Size = size.toSize()
}
