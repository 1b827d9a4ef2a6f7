package Vf

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspend call in its compiled form: decompiled suspend bodies call suspend functions with the caller's
 * continuation as last argument and get the result or COROUTINE_SUSPENDED back. [invoke] runs [block] so.
 */
object CompiledCall {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> invoke(continuation: Continuation<*>, block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)
}
