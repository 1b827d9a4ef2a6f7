/*
 * Shows an about bottom sheet that opens fully expanded and fills three text views with the app's
 * version name, version code and current year. The version values come from an injected
 * ConfigBridge, and each value is put into a formatted string resource.
 */
package nu.veldezo.event_core.feature.about

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.ConfigBridge
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import java.time.Year
import javax.inject.Inject
import nu.veldezo.event_core.databinding.FragmentAboutBottomSheetBinding

@AndroidEntryPoint
class AboutBottomSheetFragment :
    Hilt_AboutBottomSheetFragment() {
    private val binding by viewBinding(FragmentAboutBottomSheetBinding::bind)

    /**
     * Hilt injects this field before onViewCreated reads it. Reading it any earlier would throw,
     * because it is lateinit.
     */
    @Inject lateinit var configBridge: ConfigBridge

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // STATE_EXPANDED skips the collapsed peek height, so the whole sheet is visible at once.
        // Dragging stays on, so the user can still swipe the sheet away.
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
            // Keeps the container's layout transition from also animating its ancestors, so size
            // changes animate only inside the container.
            container.layoutTransition.setAnimateParentHierarchy(false)

            with(binding) {
                textVersion.text = getString(2132017181, configBridge.versionName)
                textBuildNumber.text = getString(2132017179, configBridge.versionCode)
                // Year.now() reads the system clock in the default time zone, so the year follows
                // the device's settings each time the view is created.
                textCopyright.text = getString(2132017180, Year.now().value)
            }
        }
    }
}
