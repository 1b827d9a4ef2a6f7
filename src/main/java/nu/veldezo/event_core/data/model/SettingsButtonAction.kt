/*
 * Names each tappable settings row and pairs it with its label's string resource.
 * SettingsItem.Button and ValueButton carry the constant, so the list can both show the label and
 * dispatch the tap.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** What a settings row opens; [title] is its label. */
enum class SettingsButtonAction(@StringRes val title: Int) {
    REGISTER(R.string.settings_register),
    LOG_IN(R.string.settings_log_in),
    EDIT_PROFILE(R.string.settings_edit_profile),
    LOG_OUT(R.string.settings_log_out),
    APPEARANCE(R.string.settings_appearance),
    UNITS(R.string.settings_units),
    PRIVACY_POLICY(R.string.settings_privacy_policy),
    FEEDBACK(R.string.settings_feedback),
    TERMS_OF_USE(R.string.settings_terms_of_use),
    ABOUT(R.string.settings_about),
    /**
     * Shares EDIT_PROFILE's label, so compare the constant, not title, to tell them apart.
     */
    IMAGE(R.string.settings_edit_profile),
    NAME(R.string.settings_name),
    EMAIL(R.string.settings_email),
    GENDER(R.string.settings_gender),
    COUNTRY(R.string.settings_country),
    DATE_OF_BIRTH(R.string.settings_date_of_birth),
    ROLE(R.string.settings_role),
    START_NUMBER(R.string.settings_start_number),
    PASSWORD(R.string.settings_password),
    PIN_CODE(R.string.settings_pin_code),
    FEATURES(R.string.settings_features),
}
