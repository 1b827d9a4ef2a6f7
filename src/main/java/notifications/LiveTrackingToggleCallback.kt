package notifications

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

/** The notifications step's live-tracking row, bound from the channel states [keys] (a missing key shows it on). */
class LiveTrackingToggleCallback(
    val fragment: ProfileSetupNotificationsFragment,
    val binding: FragmentProfileSetupNotificationsBinding,
    val keys: Map<String, Boolean>,
) : (View) -> Unit {
    override fun invoke(row: View) {
        ProfileSetupNotificationsFragment.bindToggleRow(
            binding.rowLiveTracking,
            R.string.profile_setup_notifications_live_tracking,
            true,
            keys["live_tracking"] ?: true,
        )
    }
}
