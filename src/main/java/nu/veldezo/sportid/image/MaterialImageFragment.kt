/*
 * Shows the account picture form on the Material layout. The view model is created from the
 * provider on first use, and both the picker and the shared form binder reach it through that lazy
 * value.
 */
package nu.veldezo.sportid.image

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.lazy.ProviderLambda
import nu.veldezo.sportid.R
import ui.password.PasswordSwitchProvider

/** The account's picture form, Material design; the view model is the activity's. */
class MaterialImageFragment : Fragment(R.layout.fragment_material_image) {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ProviderLambda(28, this, PasswordSwitchProvider(14, this)))
    private val pick = imagePicker { viewModel }

    /**
     * The cast throws ClassCastException if the provider yields a view model that is not an
     * ImageViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        bindImageForm(view, viewModel as ImageViewModel, pick)
}
