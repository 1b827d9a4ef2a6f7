/*
 * Shows the account picture form on the Veldezo layout. It uses the same lazy view model, picker
 * and shared form binder as the Material fragment, with its own layout and provider arguments.
 */
package nu.veldezo.sportid.image

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.lazy.ProviderLambda
import nu.veldezo.sportid.R
import ui.password.PasswordSwitchProvider

/** The account's picture form, Veldezo design; the view model is the activity's. */
class VeldezoImageFragment : Fragment(R.layout.fragment_veldezo_image) {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ProviderLambda(29, this, PasswordSwitchProvider(15, this)))
    private val pick = imagePicker { viewModel }

    /**
     * The cast throws ClassCastException if the provider yields anything other than an
     * ImageViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        bindImageForm(view, viewModel as ImageViewModel, pick)
}
