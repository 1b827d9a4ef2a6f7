package app.data.enums

/** Stand-in for the Close chat SDK's state of a device permission (the SDK is not served), kept on the app user. */
enum class PermissionState { NOT_ASKED, GRANTED, DENIED }
