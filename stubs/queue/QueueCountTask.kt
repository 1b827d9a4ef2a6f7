// Stand-in for the Close chat SDK's queue count hand-over (the SDK is not served): androidx.lifecycle.J_2 kind 17
// runs it on the main thread to give the count of queue items still to send to its listener.
package queue

import kotlinx.coroutines.CoroutineScope

class QueueCountTask(
    val listener: A0.b0_2,
    val count: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener(count)
    }
}
