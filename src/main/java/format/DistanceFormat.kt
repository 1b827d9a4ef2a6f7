package format

import android.content.Context
import nu.veldezo.event_core.R

/** [metres] as the app shows a distance: kilometres with one decimal ([withUnitSpace] puts a space before the unit). */
fun formatDistance(metres: Double, context: Context, withUnitSpace: Boolean): String =
    context.getString(if (withUnitSpace) R.string.distance_km_spaced else R.string.distance_km, metres / 1000.0)

/** A measure as a chart value. */
fun toChartValue(value: Number): Double = value.toDouble()
