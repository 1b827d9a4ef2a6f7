package loginui

import android.view.View
import nu.veldezo.sportid.login.MaterialLoginFragment

/**
 * MaterialLoginFragment's observers and text watchers: kind 0 the form's error (on the username), 1 the
 * password's error, 2 loading (progress in place of the button), 3 username edits, 4 password edits.
 */
internal class MaterialLoginHandler(private val fragment: MaterialLoginFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> fragment.binding.usernameLayout.error = (param as Int?)?.let { fragment.getString(it) }
            1 -> fragment.binding.passwordLayout.error = (param as Int?)?.let { fragment.getString(it) }
            2 -> {
                val loading = param as Boolean
                fragment.binding.loginButton.visibility = if (loading) View.GONE else View.VISIBLE
                fragment.binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
            }
            3 -> fragment.viewModel.formState.setValue(param as String, "username")
            else -> fragment.viewModel.formState.setValue(param as String, "password")
        }
    }
}
