package ui.elevation

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** The elevation axis runs from the hundred metres below the lowest sample to the hundred above the highest. */
class ElevationRangeProvider : CartesianLayerRangeProvider {
    override fun getMinY(minY: Double, maxY: Double, extraStore: ExtraStore): Double = Math.floor(minY / 100.0) * 100.0

    override fun getMaxY(minY: Double, maxY: Double, extraStore: ExtraStore): Double =
        (Math.ceil(maxY / 100.0) * 100.0).let { if (it <= getMinY(minY, maxY, extraStore)) it + 100.0 else it }
}
