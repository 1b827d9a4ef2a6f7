/*
 * Base class for bottom sheets. It inflates a layout given by the subclass, applies a shared
 * dialog theme, reports dismissal to listeners through the Fragment Result API, and clips the root
 * view so only its top corners are rounded.
 */
package nu.veldezo.event_core.feature.base

import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nu.veldezo.event_core.R

/**
 * Each subclass passes in the layout it needs; onCreateView inflates it.
 */
abstract class EventBaseBottomSheetFragment(
    @LayoutRes private val layoutResId: Int,
) : BottomSheetDialogFragment() {
    /**
     * This overlay styles the dialog that BottomSheetDialogFragment creates for the sheet.
     */
    override fun getTheme(): Int = R.style.ThemeOverlay_Event_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The result of super is ignored. The view is inflated with attachToRoot set to false
        // because the dialog adds it to its own container.
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss, so a listener on "sheet_closed" hears every dismissal,
        // whether by swipe, back press or dismiss(). The bundle is empty, so the key alone is the
        // signal.
        setFragmentResult("sheet_closed", bundleOf())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(view) {
            // Rounds the top corners of the sheet
            val provider = object : ViewOutlineProvider() {
                override fun getOutline(target: View, outline: Outline) {
                    val radius = resources.getDimension(R.dimen.sheet_radius)
                    // The rectangle reaches radius pixels below the view, so the lower rounded
                    // corners fall outside the view and get clipped. For example, height 800 and
                    // radius 24 give a rectangle down to 824, leaving only the top two corners
                    // rounded.
                    outline.setRoundRect(0, 0, width, (height + radius).toInt(), radius)
                }
            }
            clipToOutline = true
            outlineProvider = provider
        }
    }
}
