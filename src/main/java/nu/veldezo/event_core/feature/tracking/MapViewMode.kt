/*
 * Lists the camera modes for the map, each with an icon, a title string and a Compose colour.
 * LEAD, HELICOPTER and TOP_DOWN share one colour, and TOP_DOWN reuses the helicopter icon, so
 * neither field alone tells modes apart.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import nu.veldezo.event_core.R

enum class MapViewMode(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val color: Color,
) {
    CHASE(
        iconRes = R.drawable.ic_camera_chase,
        titleRes = R.string.config_map_camera_chase,
        color = Color(0xFFB293F6)
    ),
    LEAD(
        iconRes = R.drawable.ic_camera_lead,
        titleRes = R.string.config_map_camera_lead,
        color = Color(0xFF78AEF8)
    ),
    HELICOPTER(
        iconRes = R.drawable.ic_camera_helicopter,
        titleRes = R.string.config_map_camera_helicopter,
        color = Color(0xFF78AEF8)
    ),
    TOP_DOWN(
        iconRes = R.drawable.ic_camera_helicopter,
        titleRes = R.string.config_map_camera_top_down,
        color = Color(0xFF78AEF8)
    ),
}
