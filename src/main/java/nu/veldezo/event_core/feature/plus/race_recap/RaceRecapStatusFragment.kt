/*
 * Shows a participant's race recap status and sends users without Tracx+ to the subscribe offer.
 * The UI collects TracxPlusViewModel.state as Compose state and renders it as a
 * RaceRecapStatusUiState. That means title and subtitle resources, then the participant's name,
 * the race name and the result when present. onViewCreated starts the view model's work in
 * viewModelScope. Separately, it collects the same state in the view lifecycle's scope and
 * navigates away when navigateToTracxPlusSubscribe is set.
 */
package nu.veldezo.event_core.feature.plus.race_recap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.workers.CoroutineBlock
import dagger.hilt.android.AndroidEntryPoint
import dranetro.RaceRecapStatusUiState
import dranetro.TracxPlusViewModel
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.event_core.R

/** A participant's race recap status; without Tracx+ it hands on to the subscribe offer. */
@AndroidEntryPoint
class RaceRecapStatusFragment : Hilt_RaceRecapStatusFragment() {

    val viewModel by viewModels<TracxPlusViewModel>()
    val navController by lazyNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                val recap = state as RaceRecapStatusUiState
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(recap.title), style = MaterialTheme.typography.h5)
                    Text(stringResource(recap.subtitle))
                    // Each optional line is left out when its value, or any object on the way to
                    // it, is null.
                    recap.participant?.name?.let { Text(it) }
                    recap.race?.name?.let { Text(it) }
                    recap.participant?.result?.let { Text(it) }
                    TextButton(onClick = { navController.navigateUp() }) { Text(stringResource(R.string.tracxplus_close)) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in viewModelScope, this work outlives the view and is cancelled only when the
        // view model is cleared. A new launch happens each time the view is created.
        viewModel.viewModelScope.launch(block = CoroutineBlock(viewModel, null))
        // The view lifecycle's scope stops this collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                if ((state as RaceRecapStatusUiState).navigateToTracxPlusSubscribe) {
                    // Popping the recap status screen inclusively means back from the offer skips
                    // this screen.
                    navController.navigate(R.id.tracxPlusSubscribeFragment, null, navOptions { popUpTo(R.id.raceRecapStatusFragment) { inclusive = true } })
                }
            }
        }
    }
}
