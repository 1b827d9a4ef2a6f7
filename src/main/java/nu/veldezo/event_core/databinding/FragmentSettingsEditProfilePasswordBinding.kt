/*
 * Groups the password edit screen's root LinearLayout with a form container, a loader, cancel and
 * save buttons, and two EventInputs for the password and its confirmation. It offers no bind, so
 * the caller supplies every view.
 */
package nu.veldezo.event_core.databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

/** View binding of R.layout.fragment_settings_edit_profile_password; `ui.password.PasswordBindingFunction` binds it. */
class FragmentSettingsEditProfilePasswordBinding(
    private val rootView: LinearLayout,
    val form: LinearLayout,
    val loader: ProgressBar,
    val cancelButton: EventActionButton,
    val saveButton: EventButton,
    val passwordInput: EventInput,
    val confirmPasswordInput: EventInput,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
