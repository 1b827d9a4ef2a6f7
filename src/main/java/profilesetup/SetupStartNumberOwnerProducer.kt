package profilesetup

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/** The start-number step's view-model owners: [kind] 0 the setup graph's entry (its shared view model), 1 the step. */
class SetupStartNumberOwnerProducer(val fragment: ProfileSetupStartNumberFragment, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        0 -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.profile_setup_graph)
        else -> fragment
    }
}
