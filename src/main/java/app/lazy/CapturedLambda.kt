package app.lazy

import app.viewmodel.RecomposeLoop
import kotlinx.coroutines.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * A completion callback chosen by [index]. Kind 16: the Recomposer's runner job completed while it shut down: under
 * its state lock, the cause it was shut down with (the runner job's own cause added to it, unless a cancellation)
 * becomes its close cause and its state goes to ShutDown.
 */
class CapturedLambda(@JvmField val index: Int, @JvmField val receiver: Any?, @JvmField val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            16 -> with(receiver as RecomposeLoop) {
                val runnerJobCause = p1 as Throwable?
                synchronized(stateLock) {
                    closeCause = (captured as Throwable?)?.apply {
                        runnerJobCause?.takeIf { it !is CancellationException }?.let { addSuppressed(it) }
                    }
                    stateFlow.update(androidx.compose.runtime.Recomposer.State.ShutDown)
                }
            }
        }
        return Unit
    }
}
