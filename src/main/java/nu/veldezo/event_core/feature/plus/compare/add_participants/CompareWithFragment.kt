/*
 * Shows the compare-with picker as a Compose column, with a back control above CompareWithContent.
 * CompareWithViewModel supplies the list and is told to load participants when the view is created
 * with no query set. The back control is wired to refreshParticipants, which leaves the screen.
 */
package nu.veldezo.event_core.feature.plus.compare.add_participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import comparewith.CompareWithViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.feature.plus.compare.CompareBack
import app.event.participant.ActionDispatcher
import navigation.lazyNavController
import nu.veldezo.event_core.R
import participants.ParticipantsViewModel

@AndroidEntryPoint
class CompareWithFragment : Hilt_CompareWithFragment() {

    private val viewModel by viewModels<CompareWithViewModel>()
    /**
     * Shared by every destination in compare_graph, and kept for as long as that graph is on the
     * back stack.
     */
    private val participantsViewModel by hiltNavGraphViewModels<ParticipantsViewModel>(R.id.compare_graph)
    private val navController by lazyNavController()

    /**
     * Despite its name this only navigates up; the back control above the list calls it through
     * its dispatcher.
     */
    fun refreshParticipants() {
        navController.navigateUp()
    }

    /**
     * The view model is scoped to the fragment and outlives its view. Loading therefore runs on a
     * view creation only while no query is set, and an earlier query keeps its results.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Before a query, the list is the event's other participants (ActionDispatcher kind 10).
        if (viewModel.query == null) ActionDispatcher(0, viewModel, CompareWithViewModel::class.java, "loadParticipants", "loadParticipants()V", 0, 10).invoke()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The column puts the back control first and the participant content below it.
            setContent { Column { CompareBack(ActionDispatcher(0, this@CompareWithFragment, CompareWithFragment::class.java, "refreshParticipants", "refreshParticipants()V", 0, 9)); CompareWithContent(viewModel) } }
        }
    }
}
