/*
 * Shows a bottom sheet with an info text: onCreateDialog sets up the sheet's behavior before it
 * appears, and onViewCreated then styles the bound views, giving the text's links the session's
 * primary color.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import callbacks.ViewBindingCallback as BindingCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentStartNumberInfoBottomSheetBinding
import session.SessionInfo

@AndroidEntryPoint
class StartNumberInfoBottomSheetFragment : Hilt_StartNumberInfoBottomSheetFragment() {

    private val binding: FragmentStartNumberInfoBottomSheetBinding by viewBinding(
        FragmentStartNumberInfoBottomSheetBinding::bind,
        BindingCallback(5),
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set, dragging the sheet down from its open state hides it instead
            // of stopping at the collapsed height.
            behavior.skipCollapsed = true
            behavior.state = 3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.content.layoutTransition.setAnimateParentHierarchy(false)
        binding.infoText.setLinkTextColor(SessionInfo.primaryColor())
    }
}
