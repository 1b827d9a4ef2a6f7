package contexts

/** A call's coroutine context (ktor's callContext). */
typealias CallContext = kotlin.coroutines.CoroutineContext
