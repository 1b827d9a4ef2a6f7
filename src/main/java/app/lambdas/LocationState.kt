package app.lambdas

import nu.veldezo.event_core.R

/** What the GPS setup step shows for the device's location: title, text, icon colour and its button's text. */
sealed interface LocationState {
    val titleRes: Int
    val descriptionRes: Int
    val colorRes: Int
    val buttonTextRes: Int
}

/** Location services off (the button opens their settings), or the permission missing (the button asks for it). */
enum class LocationStatus(
    override val titleRes: Int,
    override val descriptionRes: Int,
    override val colorRes: Int,
    override val buttonTextRes: Int,
) : LocationState {
    LOCATION_OFF(
        R.string.profile_setup_gps_location_off_title,
        R.string.profile_setup_gps_location_off_description,
        R.color.profile_setup_gps_warning,
        R.string.generic_location_permission_button_text,
    ),
    NO_PERMISSION(
        R.string.generic_location_permission_title,
        R.string.generic_location_permission_subtitle,
        R.color.profile_setup_gps_warning,
        R.string.profile_setup_gps_allow,
    ),
}

/** Location on and allowed: the button ends the step. */
data class LocationStatusOther(
    override val titleRes: Int,
    override val descriptionRes: Int,
    override val colorRes: Int,
    override val buttonTextRes: Int,
) : LocationState
