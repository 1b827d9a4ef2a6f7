package applog

/** The app's log (logging.Logger: instance.log). */
typealias AppLog = logging.Logger
