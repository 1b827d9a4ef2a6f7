/*
 * Shows the compare-to-category screen as a Compose column, with a back control above
 * CompareToCategoryContent. That content draws from CompareToViewModel, and the back control gets
 * a dispatcher that names navigateUp on this fragment. The fragment also holds the activity-wide
 * EventViewModel and its typed navigation arguments.
 */
package nu.veldezo.event_core.feature.plus.compare.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import category.CompareToCategoryFragmentArgs
import compare.EventViewModel
import compareto.CompareToViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.feature.plus.compare.CompareBack
import app.event.participant.ActionDispatcher
import navigation.lazyNavController

@AndroidEntryPoint
class CompareToCategoryFragment : Hilt_CompareToCategoryFragment() {

    private val viewModel by viewModels<CompareToViewModel>()
    /**
     * Activity-scoped, so it is shared with any fragment of the same activity that requests
     * EventViewModel this way.
     */
    private val eventViewModel by activityViewModels<EventViewModel>()
    val navController by lazyNavController()
    private val args by navArgs<CompareToCategoryFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, not when the
            // fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The column stacks the back control above the category content in that order.
            setContent { Column { CompareBack(ActionDispatcher(0, this@CompareToCategoryFragment, CompareToCategoryFragment::class.java, "navigateUp", "navigateUp()Z", 0, 11)); CompareToCategoryContent(viewModel) } }
        }
    }
}
