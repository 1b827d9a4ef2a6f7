package app.chat

import Ce.Callback
import kotlinx.coroutines.CoroutineScope

/** Runs a suspend [callback] (R8-merged suspend block; [kind] is the case). */
class CallbackBlock(val callback: Callback, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = callback()
}
