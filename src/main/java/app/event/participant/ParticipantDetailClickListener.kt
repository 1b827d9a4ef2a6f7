/*
 * Handles two click actions on the participant detail sheet. Kind 0 starts a view model action;
 * any other kind logs a share event and hands a profile share request to c_2.w.
 */
package app.event.participant

import analytics.BooleanParam
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.c_2
import events.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import share.ProfileShareRequest

class ParticipantDetailClickListener(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.detailViewModel
                // This is launched in viewModelScope, so the work continues after onClick returns
                // and is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = ParticipantDetailAction(viewModel, null, 2))
            }
            else -> {
                val viewModel = fragment.detailViewModel
                // Inside with, this is the participant id, so the analytics parameter wraps the
                // id.
                with(fragment.detailViewModel.participantId) {
                    viewModel.lifecycleHelper.tracker.track(AnalyticsEvent(
                        "participant_detail_click_share_profile", BooleanParam(this)))

                }
                val request = ProfileShareRequest(2, fragment.detailViewModel.participantId)
                c_2.w(fragment.requireActivity(), request)
            }
        }
    }
}
