/*
 * Opens a draggable bottom sheet for an FAQ article and tints its progress indicator with the
 * session's primary color. Unlike the about and article sheets, it does not set a starting state,
 * so the sheet opens in the behavior's default state.
 */
package nu.veldezo.event_core.feature.article.faq

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentFaqArticleBottomSheetBinding
import session.SessionInfo

@AndroidEntryPoint
class FaqArticleBottomSheetFragment : Hilt_FaqArticleBottomSheetFragment() {
    private val binding by viewBinding(FragmentFaqArticleBottomSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Only dragging is set here, so the sheet's starting height is left to the dialog theme
        // and the behavior's defaults.
        dialog.behavior.apply {
            isDraggable = true
        }

        return dialog
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Turns off ancestor animation for the container's layout transition, so content
            // changes animate only inside the sheet.
            container.layoutTransition.setAnimateParentHierarchy(false)
            progressIndicator.indeterminateTintList = SessionInfo.primaryColorStateList()
        }

        lifecycleScope.launch { }
    }
}
