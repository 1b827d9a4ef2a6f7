package passwordui

import android.view.View
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment

/** MaterialChangePasswordFragment's buttons: kind 0 close (the view model's dismiss event), 1 save. */
internal class MaterialChangePasswordClickListener(private val fragment: MaterialChangePasswordFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) fragment.viewModel.dismiss() else fragment.viewModel.changePassword()
    }
}
