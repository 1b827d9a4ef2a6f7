package app.viewmodel

/** A row's running work under its other name. */
typealias JobHolder = kotlinx.coroutines.Job
