/*
 * Hosts the compare-to-Tracx screen. A ComposeView, disposed with the view tree's lifecycle,
 * stacks a back button above CompareToTracxContent. That content reads and writes this fragment's
 * CompareToViewModel.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import compareto.CompareToViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.feature.plus.compare.CompareBack
import navigation.lazyNavController

/** Compare to one of the participants of the event tracked with Tracx. */
@AndroidEntryPoint
class CompareToTracxFragment : Hilt_CompareToTracxFragment() {

    private val viewModel by viewModels<CompareToViewModel>()
    val navController by lazyNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Here the back handler is a plain lambda calling navigateUp, and CompareBack drops
            // its Boolean result.
            setContent { Column { CompareBack { navController.navigateUp() }; CompareToTracxContent(viewModel) } }
        }
    }
}
