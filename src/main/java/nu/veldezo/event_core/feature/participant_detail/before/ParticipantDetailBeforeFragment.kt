/*
 * Shows the pre-event participant detail: the start value in a large label, a Compose start-number
 * share area and an optional tracking view. All of it is driven by the ParticipantViewModel shared
 * with the parent fragment.
 */
package nu.veldezo.event_core.feature.participant_detail.before

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import config.FeatureConfig
import dagger.hilt.android.AndroidEntryPoint
import lifecyclehelper.lazyLifecycleHelper
import nu.veldezo.event_core.databinding.ParticipantDetailBeforeBinding
import nu.veldezo.event_core.global.Feature
import app.event.participant.ParticipantViewModel
import viewbinding.viewBinding

/**
 * Participant detail screen shown before the event starts.
 */
@AndroidEntryPoint
class ParticipantDetailBeforeFragment : Hilt_ParticipantDetailBeforeFragment() {

    companion object

    private val binding by viewBinding(ParticipantDetailBeforeBinding::bind)
    private val lifecycleHelper by lazyLifecycleHelper()
    private val viewModel: ParticipantViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracking is shown only when LIVE_TRACKING is among the enabled features.
        binding.tracking.isVisible = FeatureConfig.enabledFeatures.contains(Feature.LIVE_TRACKING)
        // The share composition is disposed when the fragment's view is destroyed.
        binding.startNumberSharePlaceholder.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.startNumberSharePlaceholder.setContent {
            StartNumberShareView(viewModel = viewModel)
        }

        // A null detail clears the label instead of keeping stale text.
        viewModel.participantDetail.observe(viewLifecycleOwner) { participantDetail ->
            binding.bigStartLabel.text = participantDetail?.start
        }
    }
}
