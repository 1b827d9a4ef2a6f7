package chart

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.decoration.Decoration

/**
 * Reports, each time the chart is drawn, where its points ([xValues], [yValues], paired by index) fall on the
 * canvas, so pins can be laid over them.
 */
class ElevationDecoration(
    val xValues: List<Double>,
    val yValues: List<Double>,
    val onPositions: (ChartPositions) -> Unit,
) : Decoration {
    override fun drawOverLayers(context: CartesianDrawingContext) {
        val bounds = context.layerBounds
        val ranges = context.ranges
        val xLength = (ranges.maxX - ranges.minX).takeIf { it > 0.0 } ?: 1.0
        val yLength = (ranges.getYRange(null).maxY - ranges.getYRange(null).minY).takeIf { it > 0.0 } ?: 1.0
        val minY = ranges.getYRange(null).minY
        onPositions(ChartPositions(xValues.zip(yValues) { x, y ->
            ChartPoint(
                x,
                CanvasPosition(
                    (bounds.left + (x - ranges.minX) / xLength * bounds.width()).toFloat(),
                    (bounds.bottom - (y - minY) / yLength * bounds.height()).toFloat(),
                ),
            )
        }))
    }
}
