/*
 * Turns VeldezoLoginFragment's LiveData observers and text watchers into one function type. The
 * kind decides what the untyped parameter is: an error resource id, a loading flag or edited text.
 */
package loginui

import android.view.View
import nu.veldezo.sportid.login.VeldezoLoginFragment

/**
 * VeldezoLoginFragment's observers and text watchers, in MaterialLoginHandler's kinds; the inputs show the
 * error resource themselves.
 */
internal class SportunityLoginHandler(private val fragment: VeldezoLoginFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            // The cast to Int? lets a null id reach setError unchanged.
            0 -> fragment.binding.usernameInput.setError(param as Int?)
            1 -> fragment.binding.passwordInput.setError(param as Int?)
            // Exactly one of the button and the progress is visible: true hides the button, false
            // hides the progress.
            2 -> {
                val loading = param as Boolean
                fragment.binding.loginButton.visibility = if (loading) View.GONE else View.VISIBLE
                fragment.binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
            }
            // Kinds above 3 all write the text under "password".
            3 -> fragment.viewModel.formState.setValue(param as String, "username")
            else -> fragment.viewModel.formState.setValue(param as String, "password")
        }
    }
}
