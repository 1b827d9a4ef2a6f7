/*
 * Lists the map features a user can pick, each pairing a drawable icon with a title string. The
 * entries carry no behaviour, only these two resource ids.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class MapFeatures(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) {
    TRAFFIC(
        iconRes = R.drawable.ic_features_traffic,
        titleRes = R.string.config_map_feature_traffic
    ),
    MUTED(
        iconRes = R.drawable.ic_features_muted,
        titleRes = R.string.config_map_feature_muted
    ),
    WIND(
        iconRes = R.drawable.ic_features_wind,
        titleRes = R.string.config_map_feature_wind
    )
}
