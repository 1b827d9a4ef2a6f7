package logging

/** Built fresh for each view model that takes it. */
class LoggerProvider
