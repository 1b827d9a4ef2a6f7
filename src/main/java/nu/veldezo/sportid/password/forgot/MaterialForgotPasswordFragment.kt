/*
 * Material variant of the forgot-password form: it hands the Material field's edit text and error
 * setter to the shared binder.
 */
package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.sportid.R

/** The forgot-password form, Material design. */
class MaterialForgotPasswordFragment : Fragment(R.layout.fragment_material_forgot_password) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = view.findViewById<TextInputLayout>(R.id.email_layout)
        // The !! throws if the layout has no edit text. A null error passed in clears the layout's
        // error.
        bindForgotPasswordForm(view, layout.editText!!) { layout.error = it }
    }
}
