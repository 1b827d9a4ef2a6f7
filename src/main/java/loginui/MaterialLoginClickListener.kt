/*
 * One listener class serves all three buttons. The kind given at construction picks the branch,
 * and each click either finishes the host activity or calls the fragment's view model.
 */
package loginui

import android.view.View
import nu.veldezo.sportid.login.MaterialLoginFragment

/** MaterialLoginFragment's buttons: kind 0 close, 1 log in, 2 forgot password. */
internal class MaterialLoginClickListener(private val fragment: MaterialLoginFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            1 -> fragment.viewModel.login()
            else -> fragment.viewModel.forgotPassword()
        }
    }
}
