/*
 * Bridges Java-style launch calls to kotlinx.coroutines, where a null context or start stands for
 * an omitted argument; a helper builds CancellationException with a cause.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** kotlinx.coroutines' launch in its compiled default-arguments form ([defaults] unused). */
object Launchers {
    /**
     * Null context becomes EmptyCoroutineContext and null start becomes CoroutineStart.DEFAULT;
     * the block runs in scope.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit, defaults: Int,
    ) = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** kotlinx.coroutines' CancellationException(message, cause). */
    @JvmStatic
    fun cancellationException(message: String, cause: Throwable?) = kotlinx.coroutines.CancellationException(message, cause)
}
