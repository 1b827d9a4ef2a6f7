package chart

/** Where on the canvas a chart point is drawn. */
data class CanvasPosition(val x: Float, val y: Float)

/** A chart point: its x value and where it is drawn. */
data class ChartPoint(val x: Double, val position: CanvasPosition)

/** The chart's points as last drawn. */
data class ChartPositions(val points: List<ChartPoint>)
