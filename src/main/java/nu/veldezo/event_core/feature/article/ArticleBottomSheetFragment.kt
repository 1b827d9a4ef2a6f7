/*
 * Shows an article title in a bottom sheet that opens expanded, with a progress indicator while
 * loading. A fragment-scoped ArticleBottomSheetViewModel supplies a loading flag and the article.
 * The fragment copies both into views, using observers tied to viewLifecycleOwner. Those observers
 * are removed when the view is destroyed, even if the fragment itself survives.
 */
package nu.veldezo.event_core.feature.article

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import article.bottomsheet.ArticleBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeValue
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentArticleBottomSheetBinding
import session.SessionInfo

@AndroidEntryPoint
class ArticleBottomSheetFragment : Hilt_ArticleBottomSheetFragment() {
    private val binding by viewBinding(FragmentArticleBottomSheetBinding::bind)

    /**
     * Scoped to this fragment, so each sheet instance keeps its own ViewModel across configuration
     * changes.
     */
    private val viewModel by viewModels<ArticleBottomSheetViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.behavior.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            container.layoutTransition.setAnimateParentHierarchy(false)
            // The spinner tint comes from SessionInfo at runtime, not from the theme.
            progressIndicator.indeterminateTintList = SessionInfo.primaryColorStateList()

            viewModel.loadingState.observeValue(viewLifecycleOwner) {
                binding.progressIndicator.isVisible = it
            }

            // A null article sets the title to null, which clears it instead of leaving text from
            // a previous article.
            viewModel.article.observe(viewLifecycleOwner) { article ->
                binding.textTitle.text = article?.title
            }
        }
    }
}
