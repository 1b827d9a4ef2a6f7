/*
 * Builds the password-edit screen's view binding from a root view by looking up six child views
 * one after another and stopping at the first one that is absent, which makes the call throw. The
 * companion instance can be passed wherever a View-to-binding function is expected.
 */
package ui.password

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.gms.internal.measurement.G1_2
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfilePasswordBinding

class PasswordBindingFunction : Function1<View, FragmentSettingsEditProfilePasswordBinding> {

    override fun invoke(viewId: View): FragmentSettingsEditProfilePasswordBinding {
        // Tracks the id being looked up so a missing view can be reported by name
        var id = 2131362079
        // id is advanced before each lookup, and each result is cast to a nullable view type. If,
        // say, the loader lookup gives null, id still holds the loader's id and the views after it
        // are never looked up.
        val cancelButtonRs = G1_2.z(2131362079, viewId) as EventActionButton?
        if (cancelButtonRs != null) {
            id = 2131362276
            val formRs = G1_2.z(2131362276, viewId) as LinearLayout?
            if (formRs != null) {
                id = 2131362308
                val passwordInputRs = G1_2.z(2131362308, viewId) as EventInput?
                if (passwordInputRs != null) {
                    id = 2131362800
                    val loaderRs = G1_2.z(2131362800, viewId) as ProgressBar?
                    if (loaderRs != null) {
                        id = 2131362930
                        val confirmPasswordInputRs = G1_2.z(2131362930, viewId) as EventInput?
                        if (confirmPasswordInputRs != null) {
                            id = 2131363193
                            val saveButtonRs = G1_2.z(2131363193, viewId) as EventButton?
                            if (saveButtonRs != null) {
                                // The root itself must be a LinearLayout, so a root of another
                                // type fails the cast even when all six children were found. The
                                // argument order differs from lookup order and has to follow the
                                // binding constructor's parameters.
                                return FragmentSettingsEditProfilePasswordBinding(
                                    viewId as LinearLayout,
                                    formRs,
                                    loaderRs,
                                    cancelButtonRs,
                                    saveButtonRs,
                                    passwordInputRs,
                                    confirmPasswordInputRs
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, and it
        // throws its own exception if the id is unknown to the view's resources.
        val missingId = viewId.resources.getResourceName(id)
        val message = "Missing required view with ID: " + missingId
        throw NullPointerException(message)
    }

    companion object {
        val BIND: PasswordBindingFunction = PasswordBindingFunction()
    }
}
