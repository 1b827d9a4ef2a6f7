package viewer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Receives the next element of [channel] (R8-merged suspend block; [kind] is the case). */
class ReceiveBlock(val channel: ReceiveChannel<Any?>, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = channel.receive()
}
