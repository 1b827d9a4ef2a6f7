/*
 * Collects the participant detail sheet's views under a frame-layout root. These include fragment
 * containers, several ComposeViews, buttons, a toggle, a donut progress and text views. The
 * constructor is public and checks nothing, so whether every view is present depends on the code
 * that constructs it.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.event.participant.ParticipantDetailBinder
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.FilledToggle

/**
 * View binding of R.layout.fragment_participant_detail_bottom_sheet, as the Android build generates it; [bind]
 * is app.event.participant.ParticipantDetailBinder. The sheet reads some views under a second name (below).
 */
class FragmentParticipantDetailBottomSheetBinding(
    private val rootView: FrameLayout,
    val container: FragmentContainerView,
    val composeView: ComposeView,
    val profileStateButton: EventProfileStateButton,
    val avatar: ImageView,
    val initials: TextView,
    val mapFragmentContainer: FragmentContainerView,
    val routeContainer: CardView,
    val loadingContainer: FrameLayout,
    val name: TextView,
    val progress: DonutProgress,
    val statsComposeView: ComposeView,
    val detailsComposeView: ComposeView,
    val infoComposeView: ComposeView,
    val followButton: EventButton,
    val notifications: CoordinatorLayout,
    val detail: TextView,
    val thisIsMeButton: EventButton,
    val liveTrackingToggle: FilledToggle,
    val extraComposeView: ComposeView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /**
     * Each alias getter returns a stored field with no lookup, so loadingIndicator and
     * loadingContainer are the same FrameLayout.
     */
    val loadingIndicator: FrameLayout get() = loadingContainer
    val progressCircle: DonutProgress get() = progress
    /**
     * progressCircle and progressBar both return progress, so all three names reach one
     * DonutProgress, and a change made through one shows through the others.
     */
    val progressBar: DonutProgress get() = progress
    val mapContainer: FragmentContainerView get() = mapFragmentContainer
    /** The "this is me" button: unlocks the participant's profile (the profile modal). */
    val unlockButton: EventButton get() = thisIsMeButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentParticipantDetailBottomSheetBinding {
            val root = inflater.inflate(R.layout.fragment_participant_detail_bottom_sheet, parent, false)
            // When attachToParent is true, the root is added before the binder runs. It stays
            // attached even if binding throws.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The result is whatever BINDER returns for rootView; nothing here checks it.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentParticipantDetailBottomSheetBinding = ParticipantDetailBinder.BINDER.invoke(rootView)
    }
}
