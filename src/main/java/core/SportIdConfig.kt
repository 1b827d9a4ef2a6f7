package core

/** The sign-in screens' customization, as the log-in and change-password screens name it. */
typealias SportIdConfig = SportIdStyle
