package profilesetup

import android.view.View
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/** The start-number step's buttons: [kind] 0 claim the number typed, 1 continue. */
class SetupStartNumberClickListener(val fragment: ProfileSetupStartNumberFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.viewModel.claimStartNumber()
            else -> fragment.viewModel.finish()
        }
    }
}
