/*
 * Runs withContext, delay and coroutineScope for callers that pass their continuation last:
 * CompiledCall.invoke returns the value, or COROUTINE_SUSPENDED while the call is suspended.
 */
package Vf

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' withContext, delay and coroutineScope in their compiled form (the caller's continuation last). */
@Suppress("UNCHECKED_CAST")
object CoroutineLauncher {
    /**
     * The block is cast inside the lambda, so a block of the wrong type fails when CompiledCall
     * starts it, not here.
     */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }

    /**
     * A timeMillis of zero or less returns at once instead of suspending.
     */
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { kotlinx.coroutines.delay(timeMillis) }

    @JvmStatic
    fun coroutineScope(block: Any, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
}
