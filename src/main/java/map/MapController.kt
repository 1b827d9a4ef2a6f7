package map

/** The participant view model's map controller: the one SwitchingProvider builds (logging.LoggerProvider). */
typealias MapController = logging.LoggerProvider
