package coroutines

/** A suspended caller waiting to be resumed. */
typealias Awaiter<T> = kotlin.coroutines.Continuation<T>
