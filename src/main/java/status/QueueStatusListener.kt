package status

/**
 * The task J_2 kind 18 runs on the main thread once old queue items are removed: a DispatchingProvider, which
 * tasks.BackgroundTask (SuspendTaskRunner) kind 12 invokes (case 13 restarts the chat queue runner's timer).
 */
typealias QueueStatusListener = app.ui2.DispatchingProvider
