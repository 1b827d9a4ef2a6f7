package model

/** A point of a chart that a persistent marker is pinned to, at x [value]. */
data class ChartPoint(val value: Double)
