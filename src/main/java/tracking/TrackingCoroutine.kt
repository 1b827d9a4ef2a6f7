package tracking

import app.tracking.TrackingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The tracking view model's step with a participant's id (kind 0, app.event.settings.LambdaDispatcher kind 19): the map focuses it. */
class TrackingCoroutine(
    val viewModel: TrackingViewModel,
    val value: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.focusParticipant(value)
    }
}
