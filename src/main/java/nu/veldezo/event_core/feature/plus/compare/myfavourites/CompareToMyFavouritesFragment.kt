/*
 * Hosts the compare-to-favourites screen in a ComposeView that stacks a back button above
 * CompareToMyFavouritesContent. The CompareToViewModel is scoped to this fragment. The composition
 * is disposed when the view tree's lifecycle is destroyed, so it ends with the fragment's view
 * rather than with the ComposeView's window attachment.
 */
package nu.veldezo.event_core.feature.plus.compare.myfavourites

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
import app.event.participant.ActionDispatcher
import navigation.lazyNavController

/** Compare to one of the participants the user follows. */
@AndroidEntryPoint
class CompareToMyFavouritesFragment : Hilt_CompareToMyFavouritesFragment() {

    private val viewModel by viewModels<CompareToViewModel>()
    val navController by lazyNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The back handler is an ActionDispatcher given this fragment, its class, and
            // navigateUp's name and signature, so pressing back goes through that dispatcher.
            setContent { Column { CompareBack(ActionDispatcher(0, this@CompareToMyFavouritesFragment, CompareToMyFavouritesFragment::class.java, "navigateUp", "navigateUp()Z", 0, 20)); CompareToMyFavouritesContent(viewModel) } }
        }
    }
}
