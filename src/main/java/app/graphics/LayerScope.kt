package app.graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.TransformOrigin

/** Compose's graphics layer scope under the name its callers use. */
typealias LayerScope = GraphicsLayerScope

/** Compose's graphics Matrix (its [Matrix.values] the 4x4 floats). */
typealias TransformMatrix = Matrix

/** [of] is TransformOrigin(pivotFractionX, pivotFractionY). */
object TransformOrigins {
    fun of(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)
}
