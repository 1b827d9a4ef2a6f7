/*
 * Shows the Tracx+ subscribe offer in a ComposeView. Its body is a ComposeContentLambda given the
 * collected state, this fragment and whether an option is selected. viewModel and analytics are
 * lateinit and must be set before composition starts or the learn-more action runs.
 * navigateToTracxPlusLearnMore records a learn-more click, then opens the learn-more destination.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.event.ComposeContentLambda
import app.tracking.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import notifications.TrackingHelper
import nu.veldezo.event_core.R
import subscribe.TracxPlusSubscribeViewModel

/** The Tracx+ offer shown to a user who has not bought it: get it, learn more, or close. */
@AndroidEntryPoint
class TracxPlusSubscribeFragment : Hilt_TracxPlusSubscribeFragment() {

    lateinit var viewModel: TracxPlusSubscribeViewModel
    lateinit var analytics: TrackingHelper

    /**
     * This lazy wrapper reads viewModel on first access, so the lateinit field is only touched
     * once composition begins.
     */
    val viewModelDelegate = lazy { viewModel }
    val navController by lazyNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModelDelegate.value.state.collectAsState()
                // The screen's compiled body: buying is possible once an option is picked.
                ComposeContentLambda(2, state, this@TracxPlusSubscribeFragment, state.selectedOption != null).invoke(currentComposer, 0)
            }
        }
    }

    fun navigateToTracxPlusLearnMore() {
        analytics.tracker.track(AnalyticsEvent("tracx_plus_payment_click_learn_more"))
        // Tracking comes first, so the click is recorded before the screen changes.
        navController.navigate(R.id.learn_more)
    }
}
