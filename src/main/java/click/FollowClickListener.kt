package click

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.di.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import repository.GpsLiveTrackingRepository

/**
 * A click on the participant sheet's live tracking toggle (R8-merged; [kind] 1, the one the sheet's handler sets):
 * the own GPS session is paused, or started again when [participant] is paused; nothing while the toggle is not [enabled].
 */
class FollowClickListener(
    val kind: Int,
    val fragment: ParticipantDetailBottomSheetFragment,
    val participant: Participant,
    val enabled: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!enabled) return
        // The GPS session's repository (the singleton component's binding 5, as GpsTrackingService takes it)
        val repository = ((fragment.requireActivity().application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent)
            .provideCrashReporterProvider.get() as GpsLiveTrackingRepository
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (participant.isPaused) {
                repository.getActiveSession()?.let { repository.startTracking(it) }
            } else {
                repository.pauseTracking()
            }
        }
    }
}
