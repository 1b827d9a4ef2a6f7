package coroutines

/** A request's execution job that its owner completes (kotlinx.coroutines CompletableJob). */
typealias CompletableExecutionJob = kotlinx.coroutines.CompletableJob
