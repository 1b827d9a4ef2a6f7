package coroutines

/** A request's execution job (kotlinx.coroutines Job). */
typealias ExecutionJob = kotlinx.coroutines.Job
