package observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/** One-off event observers; [kind] 19: the start-number step is done, so the setup moves on. */
class EventHandlers(val kind: Int, val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (target as ProfileSetupStartNumberFragment).setupViewModel.next()
    }
}
