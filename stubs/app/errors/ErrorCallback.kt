package app.errors

import app.chat.QueueItemProcessor
import app.data.model.QueueItem
import app.results.ErrorResult
import java.util.concurrent.Semaphore

/** Stand-in for the Close chat SDK's queue error callbacks (not served; kind 25: an item failed): it is retried later, the run goes on. */
class ErrorCallback(val item: QueueItem, val processor: QueueItemProcessor, val latch: Semaphore, val kind: Int) : (ErrorResult) -> Unit {
    override fun invoke(error: ErrorResult) {
        try {
            vl.a_2.a.c("Queue item ${item.id} failed: ${error.code}")
            processor.retry(item)
        } finally {
            latch.release()
        }
    }
}
