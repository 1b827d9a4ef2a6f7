package startnumber

import android.view.View
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/** The start-number sheet's buttons: [kind] 0 claim the number typed, 1 continue. */
class StartNumberClickListener(val fragment: ProfileStartNumberBottomSheetFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.viewModel.claimStartNumber()
            else -> fragment.viewModel.finish()
        }
    }
}
