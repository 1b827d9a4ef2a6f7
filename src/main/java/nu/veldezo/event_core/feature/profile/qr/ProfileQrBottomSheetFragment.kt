/*
 * Shows the user's QR code in a bottom sheet that opens fully expanded. When the view is created,
 * it records an analytics event, tints the icons, share button and progress bar with the session's
 * primary color, and wires the share and link clicks. Profile data comes from the activity-scoped
 * ProfileViewModel. When its profile items arrive, a QR payload is passed to the fragment-scoped
 * ProfileQrViewModel, whose events stream is then observed here. Every observer is bound to
 * viewLifecycleOwner, so updates stop once the view is destroyed.
 */
package nu.veldezo.event_core.feature.profile.qr

import analytics.AnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import delegates.createFragmentLazy
import Ad.DispatchFunction
import eventparams.BooleanParam
import extensions.viewBinding
import functions.FragmentFunction
import handlers.FunctionObserver
import insets.FragmentInsetsListener
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import observers.FragmentObserver
import profile.QrCodeItem
import profileqr.ProfileQrViewModel
import profileqr.QrClickListener
import session.SessionInfo
import userprofile.ProfileViewModel
import windowinsets.InsetsListener

@AndroidEntryPoint
class ProfileQrBottomSheetFragment : Hilt_ProfileQrBottomSheetFragment() {

    val binding by viewBinding(this, FragmentProfileQrBottomSheetBinding::bind, DispatchFunction(5))
    val qrViewModel: ProfileQrViewModel by viewModels()
    /**
     * activityViewModels returns the instance held by the host activity, so this sheet reads the
     * same profile state as the activity's other fragments instead of loading its own.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()
    private val fragmentLazy = createFragmentLazy(this)

    /**
     * The cast requires the superclass dialog to be a BottomSheetDialog; any other dialog type
     * throws ClassCastException here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set and the state forced to expanded, the sheet opens at full
            // height, and dragging it down hides it instead of stopping at the peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qrViewModel.analytics.tracker.track(AnalyticsEvent("show_qr_view", BooleanParam(null, 3)))
        // layoutTransition is read without a null check, so the container must have a
        // LayoutTransition or this line throws. Turning off parent-hierarchy animation keeps its
        // layout changes from animating the ancestors.
        binding.containerProfile.layoutTransition.setAnimateParentHierarchy(false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.nsvQrScroll, FragmentInsetsListener(10, this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.llContent, InsetsListener(23))

        binding.placeholderAvatar.imageTintList = SessionInfo.primaryTint()
        binding.placeholderTeam.imageTintList = SessionInfo.primaryTint()
        binding.imIcon.imageTintList = SessionInfo.primaryTint()
        binding.imTeam.imageTintList = SessionInfo.primaryTint()

        binding.btnShare.apply {
            iconTint = SessionInfo.primaryTint()
            setTextColor(SessionInfo.primaryColor())
            setOnClickListener(QrClickListener(this@ProfileQrBottomSheetFragment, 0))
        }

        binding.llLink.setOnClickListener(QrClickListener(this, 1))

        binding.pbLoading.indeterminateTintList = SessionInfo.primaryTint()

        profileViewModel.profile.observe(viewLifecycleOwner, FragmentObserver(20, this))
        // The code drawn is the profile's QR code in the event, first of the profile's items (J_2 kind 6).
        profileViewModel.profileItems.observe(viewLifecycleOwner) { items -> (items.firstOrNull() as? QrCodeItem)?.let { qrViewModel.showQrCode(it.qrCode.payload) } }

        qrViewModel.events.observe(viewLifecycleOwner, FunctionObserver(FragmentFunction(16, this), 20))
    }
}
