package app.callbacks

import app.chat.QueueItemProcessor
import app.data.model.QueueItem
import java.util.concurrent.Semaphore

/** Stand-in for the Close chat SDK's queue callbacks (not served; kind 10: an item sent): it leaves the queue, the run goes on. */
class QueueItemCallback(val item: QueueItem, val processor: QueueItemProcessor, val latch: Semaphore, val kind: Int) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        try {
            processor.remove(item)
        } finally {
            latch.release()
        }
    }
}
