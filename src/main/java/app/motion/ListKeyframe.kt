/*
 * Holds one chart keyframe's per-series entry maps with a weight, and derives new keyframes using
 * another keyframe's weight; equality and hash both cover values and weight, so equal keyframes
 * hash alike.
 */
package app.motion

import Gb.ChartKeyframe
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerDrawingModel

class ListKeyframe(
    val values: List<Map<Double, LineCartesianLayerDrawingModel.Entry>>,
    val weight: Float
) : ChartKeyframe(values) {

    override fun transform(value: List<Map<Double, LineCartesianLayerDrawingModel.Entry>>, ownerAsKeyframe: ChartKeyframe?, w: Float): ChartKeyframe {
        val owner = ownerAsKeyframe as ListKeyframe?
        val ownerWeight = owner?.weight ?: 0f
        return ListKeyframe(
            value,
            com.google.android.gms.internal.measurement.s_2.a(weight, ownerWeight, w, ownerWeight),
        )
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is ListKeyframe && values == other.values && weight == other.weight)

    override fun hashCode(): Int = values.hashCode() * 31 + weight.hashCode()
}
