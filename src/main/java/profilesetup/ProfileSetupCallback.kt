package profilesetup

import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment

/**
 * The profile setup pager's callbacks, chosen by [kind]: 0 the page shown changed, 1 next page, 2 the setup is
 * done, 3 the view's binding is released.
 */
class ProfileSetupCallback(val fragment: ProfileSetupFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val page = value as Int
                val binding = fragment.binding
                binding.pvIndicator.selection = page
                // No way back from the first page.
                binding.btnBack.visibility = if (page > 0) android.view.View.VISIBLE else android.view.View.INVISIBLE
                if (binding.vpProfileSetup.currentItem != page) binding.vpProfileSetup.currentItem = page
            }
            1 -> fragment.binding.vpProfileSetup.currentItem += 1
            // Leaves the setup graph and goes back to the screen that opened it.
            2 -> NavHostFragment.findNavController(fragment).popBackStack(R.id.profile_setup_graph, true)
            else -> (value as FragmentProfileSetupBinding).vpProfileSetup.adapter = null
        }
    }
}
