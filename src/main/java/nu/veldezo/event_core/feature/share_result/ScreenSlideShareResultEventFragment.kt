/*
 * Hosts one Compose page of the share-result pager, rendering renderRaceRecapStatus from the
 * ShareResultViewModel owned by the parent fragment, so this page and its host work on one
 * instance. Fragment results posted under "shareEventOverlay" on the activity's fragment manager
 * go to checkShareOverlayType.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class ScreenSlideShareResultEventFragment : Fragment() {

    // Shared with the hosting fragment
    private val viewModel: ShareResultViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it ends with this
        // fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { renderRaceRecapStatus(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "shareEventOverlay", viewLifecycleOwner
        ) { _, bundle ->
            viewModel.checkShareOverlayType(bundle)
        }
    }
}
