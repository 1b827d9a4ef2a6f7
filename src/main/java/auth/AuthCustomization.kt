package auth

/** The host app's customization of the sign-in screens (intent extra "extra_customization"). */
typealias AuthCustomization = core.SportIdStyle
