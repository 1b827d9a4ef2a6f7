/*
 * Holds one app user's profile, tokens, permission-ask dates and permission states.
 * trackUserDataChange and trackDeviceParameterChange each set their own flag only when old and new
 * differ by equals, and neither method ever clears it.
 */
package app.data.model

import app.data.enums.PermissionState
import java.util.Date

/**
 * Stand-in for the Close chat SDK's app user (table app_user, one row; the SDK is not served). A tracked field that
 * changes marks the user's data or the device's parameters as changed.
 */
class AppUser(val internalAppUserId: Byte) {
    var userId: Long? = null
    var nickname: String? = null
    var dateOfBirth: Date? = null
    var countryCode: String? = null
    var phoneNumberCountryCode: String? = null
    var phoneNumber: String? = null
    var preferredLanguages: List<String>? = null
    var apiToken: String? = null
    var publicId: String? = null
    var deviceDescription: String? = null
    var firebaseToken: String? = null
    var askedForCameraPermission: Date? = null
    var askedForContactPermission: Date? = null
    var askedForLocationPermission: Date? = null
    var askedForReadExternalStoragePermission: Date? = null
    var canReceivePushNotifications: PermissionState = PermissionState.NOT_ASKED
    var canUseLocationServicesAlways: PermissionState = PermissionState.NOT_ASKED
    var canUseLocationServicesWhenInUse: PermissionState = PermissionState.NOT_ASKED
    var canAccessContacts: PermissionState = PermissionState.NOT_ASKED
    var canAccessCamera: PermissionState = PermissionState.NOT_ASKED
    var canAccessMedia: PermissionState = PermissionState.NOT_ASKED
    var hasLocationServicesEnabled: PermissionState = PermissionState.NOT_ASKED
    var appVersion: String? = null
    var appUserDataChanged = false
    var deviceParametersChanged = false

    fun trackUserDataChange(old: Any?, new: Any?) {
        if (old != new) appUserDataChanged = true
    }

    fun trackDeviceParameterChange(old: Any?, new: Any?) {
        if (old != new) deviceParametersChanged = true
    }
}
