package passwordui

import android.view.View
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment

/** VeldezoChangePasswordFragment's buttons: kind 0 close (the view model's dismiss event), 1 save. */
internal class SportunityChangePasswordClickListener(private val fragment: VeldezoChangePasswordFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) fragment.viewModel.dismiss() else fragment.viewModel.changePassword()
    }
}
