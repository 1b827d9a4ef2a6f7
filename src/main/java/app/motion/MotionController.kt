/*
 * Runs motion sessions inside coroutines, choosing the context each step runs in. startSession and
 * runSegment both switch to Vf.K_2.b when the caller's context holds a MotionContextElement and to
 * Vf.K_2.a otherwise, then call a step function; onFrame always uses Vf.K_2.a. sessions is a
 * concurrent map that runSegment reads by key.
 */
package app.motion

import Bh.CallbackDispatcher
import Gb.ChartEvent
import Sg.SignInEvent
import eg.TaskScheduler
import viewer.ReadingRepository
import viewer.ReadingSettings
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class MotionController {

    var segments:   List<Any?>          = emptyList()
    var index:      Int?                = null
    var current:    StatusMessage?      = null
    var timeline:   ChartEvent          = ChartEvent()

    val scheduler = TaskScheduler()
    val sessions  = ConcurrentHashMap<Any, MotionSession>()

    // ── Public API ────────────────────────────────────────────────────────────

    suspend fun startSession(
        id: UUID,
        signInEvent: SignInEvent,
        repository: ReadingRepository,
        primaryTarget: Vf.i_2,
        settings: ReadingSettings,
        event: ChartEvent,
        callbackDispatcher: CallbackDispatcher,
        secondaryTarget: Vf.i_2,
    ) {
        // The dispatcher depends on whether a motion context element is present
        val dispatcher = if (coroutineContext[MotionContextElement.Key] != null) Vf.K_2.b else Vf.K_2.a
        withContext(dispatcher) {
            // sessionStep takes the targets in a different order from startSession's parameters:
            // secondaryTarget comes before event and primaryTarget after it.
            sessionStep(
                this@MotionController,
                signInEvent,
                repository,
                secondaryTarget,
                event,
                primaryTarget,
                settings,
                callbackDispatcher,
                id,
            )
        }
    }

    suspend fun onFrame(block: (Any?) -> Unit) {
        // Unlike the other two methods, this ignores MotionContextElement and passes the
        // controller itself to block.
        withContext(Vf.K_2.a) { block(this@MotionController) }
    }

    // ── Segment execution ─────────────────────────────────────────────────────

    suspend fun runSegment(
        key: Any,
        progress: Float,
        status: StatusMessage,
        handler: ShopProductSyncHandler,
    ) {
        // An unknown key returns without switching context or running segmentStep.
        val session = sessions[key] ?: return
        val dispatcher = if (coroutineContext[MotionContextElement.Key] != null) Vf.K_2.b else Vf.K_2.a
        withContext(dispatcher) {
            segmentStep(session, progress, status, handler)
        }
    }
}
