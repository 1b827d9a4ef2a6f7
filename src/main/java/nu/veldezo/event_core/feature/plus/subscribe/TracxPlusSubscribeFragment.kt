package nu.veldezo.event_core.feature.plus.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import subscribe.SubscribeUiState
import subscribe.TracxPlusSubscribeViewModel

/** The Tracx+ offer shown to a user who has not bought it: get it, learn more, or close. */
@AndroidEntryPoint
class TracxPlusSubscribeFragment : Hilt_TracxPlusSubscribeFragment() {

    lateinit var viewModel: TracxPlusSubscribeViewModel
    lateinit var analytics: TrackingHelper

    val viewModelDelegate = lazy { viewModel }
    val navController by lazyNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModelDelegate.value.state.collectAsState()
                SubscribeContent(state)
            }
        }
    }

    fun navigateToTracxPlusLearnMore() {
        analytics.tracker.track(AnalyticsEvent("tracx_plus_payment_click_learn_more"))
        navController.navigate(R.id.learn_more)
    }

    @Composable
    private fun SubscribeContent(state: SubscribeUiState) {
        val viewModel = viewModelDelegate.value
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.tracxplus_title_loading), style = MaterialTheme.typography.h5)
            Text(stringResource(R.string.tracxplus_subscribe_text))
            if (state.bottomSheetVisible) {
                if (state.purchaseOptions.isEmpty()) Text(stringResource(R.string.tracxplus_no_purchase_options))
                state.purchaseOptions.forEach { option ->
                    TextButton(onClick = { viewModel.onPurchaseOptionSelected(option) }) { Text(option.productId) }
                }
                Button(onClick = viewModel::buyProduct, enabled = state.selectedOption != null) {
                    Text(stringResource(R.string.tracxplus_buy))
                }
            } else {
                Button(onClick = viewModel::onGetTracxPlusClicked) { Text(stringResource(R.string.tracxplus_get)) }
            }
            TextButton(onClick = ::navigateToTracxPlusLearnMore) { Text(stringResource(R.string.tracxplus_learn_more)) }
            TextButton(onClick = { navController.navigateUp() }) { Text(stringResource(R.string.tracxplus_close)) }
        }
    }
}
