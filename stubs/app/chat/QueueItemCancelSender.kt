package app.chat

import app.data.model.QueueItem
import java.util.concurrent.Semaphore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stand-in for the Close chat SDK's queue item cancel job (not served; kind 0): the item leaves the queue unsent, the run goes on. */
class QueueItemCancelSender(
    val item: QueueItem,
    val processor: QueueItemProcessor,
    val latch: Semaphore,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            processor.remove(item)
        } finally {
            latch.release()
        }
    }
}
