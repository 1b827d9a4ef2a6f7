/*
 * A bottom sheet for acting on one selfie. Pressing the remove button first reports the selfie's
 * id to the parent fragment manager under "selfie_removed". It then deletes the selfie through the
 * view model and closes the sheet once that call returns. The selfie id comes from the navigation
 * arguments.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.measurement.x1_2
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import upload.SelfieUploader

/**
 * Actions on one of the user's selfies: removing it tells the parent ("selfie_removed", "extra_selfie_id")
 * and deletes it (as app.event.settings.ActionClickListener's last kind does).
 */
class SelfieActionBottomSheetFragment : EventBaseBottomSheetFragment(R.layout.fragment_selfie_action_bottom_sheet) {

    val viewModel by viewModels<SelfieUploader>()
    val args by navArgs<SelfieActionBottomSheetFragmentArgs>()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = x1_2.n(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is set before the delete starts, so the parent hears of the removal whether
        // or not the delete succeeds.
        view.findViewById<View>(R.id.remove_button).setOnClickListener {
            parentFragmentManager.setFragmentResult("selfie_removed", bundleOf("extra_selfie_id" to args.selfieId))
            val selfieId = args.selfieId
            // The delete runs in the view model's scope rather than the view's scope.
            // dismissAllowingStateLoss then closes the sheet even if its state was already saved.
            viewModel.viewModelScope.launch {
                viewModel.removeSelfie(selfieId)
                dismissAllowingStateLoss()
            }
        }
    }
}
