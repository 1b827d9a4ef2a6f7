/*
 * Provides the coroutine bodies that feed the detail view model's flows into a
 * ParticipantDetailCollector of the matching kind.
 */
package app.event.participant

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

// Kinds 0 and 1 collect a view model flow; any other kind reruns kind 1 while the view is started.
class ParticipantDetailCoroutine(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = fragment.detailViewModel
                // Collector kind 0 casts each value to TrackingData, so this flow must emit that
                // type. collect suspends for as long as the flow keeps running.
                viewModel.gpsPingState.collect(ParticipantDetailCollector(fragment, 0))
            }
            1 -> {
                val viewModel = fragment.detailViewModel
                viewModel.livePassing.collect(ParticipantDetailCollector(fragment, 1))
            }
            else -> {
                // repeatOnLifecycle cancels the kind 1 collection when the view drops below
                // STARTED and starts a fresh one each time it is started again. It follows the
                // view's lifecycle, not the fragment's.
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED, ParticipantDetailCoroutine(fragment, 1))
            }
        }
    }
}
