package tasks

/** A result waited for; CallbackDispatcher kind 13 completes it with null when its [TaskSource] ends. */
typealias PendingTask = kotlinx.coroutines.CompletableDeferred<Any?>

/** The job a [PendingTask] waits on. */
typealias TaskSource = kotlinx.coroutines.Job
