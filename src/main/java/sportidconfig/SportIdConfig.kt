package sportidconfig

/** The sign-in screens' customization under the name the Koin module uses. */
typealias SportIdConfig = core.SportIdConfig
