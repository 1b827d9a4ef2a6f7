/*
 * Places the distance axis's labels and grid lines at every whole multiple of 1000 within the full
 * x range, and delegates the rest of placement to Vico's aligned placer.
 */
package chart

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis

/** The distance axis: a label (and line) every whole kilometre of the visible range. */
class DistanceItemPlacer : HorizontalAxis.ItemPlacer by HorizontalAxis.ItemPlacer.aligned() {
    /**
     * Labels come from fullXRange alone; visibleXRange and maxLabelWidth are ignored.
     */
    override fun getLabelValues(
        context: CartesianDrawingContext,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float,
    ): List<Double> = kilometres(fullXRange)

    override fun getLineValues(
        context: CartesianDrawingContext,
        visibleXRange: ClosedFloatingPointRange<Double>,
        fullXRange: ClosedFloatingPointRange<Double>,
        maxLabelWidth: Float,
    ): List<Double> = kilometres(fullXRange)

    private fun kilometres(range: ClosedFloatingPointRange<Double>): List<Double> {
        // For example, the range 250 to 3400 gives first 1 and last 3, so marks fall at 1000, 2000
        // and 3000. The range 1200 to 1800 gives first 2 and last 1, which is an empty list.
        val first = Math.ceil(range.start / 1000.0).toLong()
        val last = Math.floor(range.endInclusive / 1000.0).toLong()
        return (first..last).map { it * 1000.0 }
    }
}
