package profilesetup

import android.view.View
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment

/** The profile setup's buttons: [kind] 0 next (or finish on the last page), 1 back a page. */
class ProfileSetupClickListener(val fragment: ProfileSetupFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.viewModel.next()
            else -> fragment.binding.vpProfileSetup.currentItem -= 1
        }
    }
}
