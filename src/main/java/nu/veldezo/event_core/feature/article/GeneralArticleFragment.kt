/*
 * Renders the general article screen in Compose from a fragment. A ComposeView collects the
 * loading flag and the article from the ViewModel's LiveData as state and passes them to
 * ArticleScreen, which redraws on each emission.
 */
package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import article.bottomsheet.ArticleBottomSheetViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyArgs
import navigation.lazyNavController

@AndroidEntryPoint
class GeneralArticleFragment : Hilt_GeneralArticleFragment() {
    val viewModel by viewModels<ArticleBottomSheetViewModel>()

    private val navArgs by lazyArgs()

    val navController by lazyNavController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, so it follows the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts as false, so before the first emission the screen renders as not loading.
                // The article stays null until it arrives.
                val loading by viewModel.loadingState.observeAsState(false)
                val article by viewModel.article.observeAsState()

                ArticleScreen(
                    loading = loading,
                    article = article,
                )
            }
        }
}
