/*
 * Shows the privacy step of the profile setup. The privacy button is tinted with the session's
 * primary color. Each click builds a TrackingActionHandler aimed at this fragment's
 * updateVisibility method and calls e() on it. The success callback decides where the user goes
 * next: back up the stack when editing, or on through the shared GpsViewModel's next() during
 * setup. Insets listeners pad the root and offset the image as in the other steps.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding
import session.SessionInfo
import app.lambdas.GpsViewModel
import app.tracking.TrackingActionHandler
import common.SuccessCallback
import setup.ProfileSetupPrivacyViewModel
import viewbinding.viewBinding

/**
 * Allows the user to change profile privacy settings.
 */
@AndroidEntryPoint
class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {

    companion object

    private val binding by viewBinding(FragmentProfileSetupPrivacyBinding::bind)

    /**
     * Scoped to this fragment, separate from the GpsViewModel shared across the setup graph.
     */
    val privacyViewModel: ProfileSetupPrivacyViewModel by viewModels()
    private val profileViewModel: GpsViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * True only when the "is_editing" argument exists and is true. It is read once, on first use.
     */
    private val isEditing by lazy { arguments?.getBoolean("is_editing") == true }

    /** Once the profile's visibility is saved (TrackingActionHandler kinds 18/20), the setup moves on; edited from the settings, the step closes. */
    val privacySetting = SuccessCallback { if (isEditing) findNavController().navigateUp() else profileViewModel.next() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(
                top = bars.top,
                bottom = bars.bottom,
            )

            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.ivImage) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The image's top margin tracks the status bar height on each insets pass.
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = bars.top }
            insets
        }

        binding.cvPrivacyPolicy.setOnClickListener {

        }

        binding.btnPrivacySetting.apply {
            // The text and icon colors are read once when the view is built, so a later change to
            // the primary color shows only on a new view.
            setTextColor(SessionInfo.primaryColor())
            iconTint = ColorStateList.valueOf(SessionInfo.primaryColor())
            // The step's action: the visibility saved, then the setup moves on (TrackingActionHandler kind 18).
            setOnClickListener {
                // The handler receives this fragment and its class, the method name, and the JVM
                // descriptor "updateVisibility()V", which means no parameters and a void return. A
                // new handler is built on every click.
                TrackingActionHandler(0, this@ProfileSetupPrivacyFragment, ProfileSetupPrivacyFragment::class.java, "updateVisibility", "updateVisibility()V", 0, 18).e()
            }
        }
    }
}
