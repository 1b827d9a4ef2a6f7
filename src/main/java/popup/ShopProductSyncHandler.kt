package popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/** A popup's placement inputs: its anchor's layout coordinates and its content size, each null until known. */
class ShopProductSyncHandler {
    var coordinates: LayoutCoordinates? = null
    var popupContentSize: IntSize? = null

    fun getPopupContentSize_bOM6tXw(): IntSize? = popupContentSize

    companion object {
        @JvmStatic
        fun getCoordinates(handler: ShopProductSyncHandler): LayoutCoordinates? = handler.coordinates
    }
}
