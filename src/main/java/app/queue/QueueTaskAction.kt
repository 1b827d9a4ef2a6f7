package app.queue

import app.tasks.SuspendTaskRunner
import com.starlightideas.close.application.QueueRunnerService
import java.util.TimerTask
import kotlinx.coroutines.runBlocking

/** The chat queue runner's timer task: sends the queue (SuspendTaskRunner kind 9) unless a run is still going on. */
class QueueTaskAction(val service: QueueRunnerService) : TimerTask() {
    override fun run() {
        val processor = service.processor
        synchronized(processor) {
            if (processor.isProcessing) return
            processor.isProcessing = true
        }
        runBlocking { SuspendTaskRunner(processor, 9).invoke(this) }
    }
}
