package observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/** One-off event observers: [kind] 19 the start-number step is done, so the setup moves on; 20 the start-number sheet closes. */
class EventHandlers(val kind: Int, val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            19 -> (target as ProfileSetupStartNumberFragment).setupViewModel.next()
            else -> (target as ProfileStartNumberBottomSheetFragment).dismiss()
        }
    }
}
