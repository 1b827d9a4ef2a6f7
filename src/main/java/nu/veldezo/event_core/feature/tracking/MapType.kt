/*
 * Lists the map display types offered as choices, each tied to a drawable icon and a title string.
 * The annotations let lint flag a value of the wrong resource type.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class MapType(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) {
    STANDARD(
        iconRes = R.drawable.ic_type_mono,
        titleRes = R.string.config_map_type_standard
    ),
    SATELLITE(
        iconRes = R.drawable.ic_type_sat,
        titleRes = R.string.config_map_type_satellite
    ),
    HYBRID(
        iconRes = R.drawable.ic_type_hyb,
        titleRes = R.string.config_map_type_hybrid
    )
}
