package app.map

/** The tracking view model's map controller: the one built as logging.LoggerProvider (SwitchingProvider case 67). */
typealias LoggerProvider = logging.LoggerProvider
