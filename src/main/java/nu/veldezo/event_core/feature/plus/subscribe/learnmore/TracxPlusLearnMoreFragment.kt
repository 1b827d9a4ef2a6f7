/*
 * Shows what Tracx+ offers, as a title and a text from string resources, with a close button.
 * close records a close click through analytics and then navigates up. analytics is lateinit and
 * has to be set before the button is pressed.
 */
package nu.veldezo.event_core.feature.plus.subscribe.learnmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tracking.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import notifications.TrackingHelper
import nu.veldezo.event_core.R

/** What Tracx+ gives (compare, race replay, race recap); closes back to the offer. */
@AndroidEntryPoint
class TracxPlusLearnMoreFragment : Hilt_TracxPlusLearnMoreFragment() {

    lateinit var analytics: TrackingHelper

    val navController by lazyNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.tracxplus_learn_more), style = MaterialTheme.typography.h5)
                    Text(stringResource(R.string.tracxplus_learn_more_text))
                    // Pressing this button tracks the close event and navigates up. System back
                    // navigates without the tracking, since nothing else here sends the event.
                    TextButton(onClick = ::close) { Text(stringResource(R.string.tracxplus_close)) }
                }
            }
        }
    }

    fun close() {
        // The event name follows the same payment-click naming the subscribe screen uses for learn
        // more.
        analytics.tracker.track(AnalyticsEvent("tracx_plus_payment_click_close"))
        navController.navigateUp()
    }
}
