package tasks

/** The background tasks (0 reads a picked image's bytes, 12 runs a DispatchingProvider) under J_2's name. */
typealias BackgroundTask = app.tasks.SuspendTaskRunner
