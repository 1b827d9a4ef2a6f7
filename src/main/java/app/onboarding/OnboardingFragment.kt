package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.J_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.main.tasks.StartupViewModel
import app.tracking.TrackingActionHandler
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile

/**
 * The intro (the onboarding part "intro" the timeline asks for): its pages, the first playing the intro's video
 * (TrackingActionHandler kinds 12 and 13). Skip or Get Started marks the profile as through it for the event
 * (androidx.lifecycle.J_2 kind 15, on the timeline's onboarding view model) and closes it once that is kept.
 */
class OnboardingFragment : Fragment() {

    val viewModel: OnboardingViewModel by viewModels { viewModelFactory { initializer { OnboardingViewModel(requireContext().applicationContext) } } }
    val onboardingViewModel: StartupViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val pages by viewModel.pagesFlow.collectAsState()
                val player by viewModel.playerFlow.collectAsState()
                val pagerState = rememberPagerState { pages.size }
                OnboardingPager(
                    pagerState,
                    pages,
                    player,
                    ::finishIntro,
                    { TrackingActionHandler(0, viewModel, OnboardingViewModel::class.java, "initializePlayer", "initializePlayer()V", 0, 12).e() },
                    { TrackingActionHandler(0, viewModel, OnboardingViewModel::class.java, "releasePlayer", "releasePlayer()V", 0, 13).e() },
                )
            }
        }

    /** Leaves the intro once the profile that says it was seen is kept (the timeline asks for the intro by it). */
    fun finishIntro() {
        val onUpdated: (Profile) -> Unit = { if (isAdded) findNavController().navigateUp() }
        onboardingViewModel.viewModelScope.launch(block = J_2(onboardingViewModel, onUpdated, null, 15))
    }
}
