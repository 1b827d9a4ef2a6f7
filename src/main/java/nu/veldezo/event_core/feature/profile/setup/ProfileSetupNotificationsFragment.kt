/*
 * Shows which of two notification channels, general and live tracking, are turned on, as two
 * toggle rows. On every resume, such as a return from the system settings, the fragment reads both
 * channel states and hands them to the fragment-scoped view model through channelStates. The rows
 * are drawn from that view model's notificationSettings pair, which is destructured into general
 * and live tracking flags. The save button asks the same view model to save the settings. The
 * graph-shared GpsViewModel and isEditing only affect the button label here.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.LayoutProfileSetupNotificationsRowBinding
import notifications.isChannelEnabled
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import session.SessionInfo
import app.lambdas.GpsViewModel
import setup.ProfileSetupNotificationsViewModel
import theme.ThemeAttrs
import viewbinding.viewBinding

/**
 * Allows the user to see which notifications are turned on.
 */
@AndroidEntryPoint
class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment() {

    companion object {

        /**
         * Paints one row from the session's primary color and the given flags. It holds no
         * fragment state, so any row binding can be passed in. The same flag drives the checked
         * state, the enabled state and the dimming.
         */
        fun bindToggleRow(
            row: LayoutProfileSetupNotificationsRowBinding,
            @StringRes title: Int,
            supported: Boolean,
            enabled: Boolean
        ) {
            row.ivIcon.imageTintList = SessionInfo.primaryColorStateList()
            // The state list matches from the first entry. Checked views get the primary color,
            // and the negated attribute matches every unchecked view, which gets the theme's
            // colorSwitchThumbNormal resolved from the row's own context.
            row.scSwitch.thumbTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)
                ), intArrayOf(
                    SessionInfo.primaryColor(), ThemeAttrs.getColor(R.attr.colorSwitchThumbNormal, row.rlBackground)
                )
            )
            // When checked, the track uses the primary color at alpha 130 of 255, about 51 percent
            // opaque. When unchecked, it uses the theme_switch_track_inactive color.
            row.scSwitch.trackTintList = ColorStateList(arrayOf(
                intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)
            ), intArrayOf(
                ColorUtils.setAlphaComponent(SessionInfo.primaryColor(), 130),
                row.rlBackground.context.getColor(R.color.theme_switch_track_inactive)
            ))

            row.ivIcon.setImageResource(R.drawable.ic_event_duotone)
            row.tvTitle.setText(title)
            row.scSwitch.isChecked = enabled
            // Tying isEnabled to the same flag means the switch can never be flipped from this
            // screen. A channel that is off shows as unchecked and disabled.
            row.scSwitch.isEnabled = enabled
            // supported is true for both rows built here, so the border is always shown.
            row.viewIosBorder.isVisible = supported

            // A row with enabled false is drawn at 0.3 opacity across icon, title and switch, and
            // at 1.0 otherwise.
            val alpha = if (enabled) 1f else 0.3f
            row.ivIcon.alpha = alpha
            row.tvTitle.alpha = alpha
            row.scSwitch.alpha = alpha
        }
    }

    val binding by viewBinding(FragmentProfileSetupNotificationsBinding::bind)

    /**
     * Scoped to this fragment, so its state is dropped with the fragment, unlike profileViewModel,
     * which lives as long as the setup graph.
     */
    val notificationsViewModel: ProfileSetupNotificationsViewModel by viewModels()
    private val profileViewModel: GpsViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val isEditing by lazy { arguments?.getBoolean("is_editing") == true }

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

        binding.tvAvailableNotifications.text =
            String.format(getString(R.string.profile_setup_available_notifications))

        // Editing from settings shows Save, and the first-time setup shows Continue.
        binding.btnSave.setText(if (isEditing) R.string.profile_setup_save else R.string.profile_setup_continue)

        binding.btnSave.setOnClickListener {
            notificationsViewModel.saveNotificationSettings()
        }

        // Listen to notification settings
        notificationsViewModel.notificationSettings.observe(viewLifecycleOwner) { (general, liveTracking) ->
            bindToggleRow(
                row = binding.rowGeneral,
                title = when (Build.VERSION.SDK_INT) {
                    // Only API 26 exactly gets the Android 8 wording. API 27 and later fall to the
                    // other title.
                    Build.VERSION_CODES.O -> R.string.profile_setup_notifications_general_android8
                    else -> R.string.profile_setup_notifications_general_other
                },
                supported = true,
                enabled = general,
            )

            bindToggleRow(
                row = binding.rowLiveTracking,
                title = R.string.profile_setup_notifications_live_tracking,
                supported = true,
                enabled = liveTracking,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so changes made in the system notification settings show up
        // when the user comes back.
        val manager = NotificationManagerCompat.from(requireContext())
        val general = manager.isChannelEnabled("general")
        val liveTracking = manager.isChannelEnabled("live_tracking")
        // The map keys are the same channel ids that were just queried.
        notificationsViewModel.channelStates.value = mapOf("general" to general, "live_tracking" to liveTracking)
    }
}
