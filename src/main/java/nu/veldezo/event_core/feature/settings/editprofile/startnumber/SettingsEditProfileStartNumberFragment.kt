/*
 * Shows one text field prefilled with the stored start number and, on Save, sends its text under
 * the "start_number" key. The view model is the instance shared by the edit-profile graph, and
 * observeSaving is handed it together with the loader and the Save button.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileFieldBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.event_core.feature.settings.editprofile.observeSaving
import viewbinding.viewBinding

/** Edits the profile's start number; Save sends it. */
@AndroidEntryPoint
class SettingsEditProfileStartNumberFragment : Hilt_SettingsEditProfileStartNumberFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileFieldBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_graph)
    val navController: NavController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { navController.popBackStack() }
        binding.input.setHint(R.string.settings_start_number)
        if (savedInstanceState == null) binding.input.setText(viewModel.profile.value?.startNumber)
        // The number is sent as a string taken straight from the field, with no parsing or range
        // check here, so "007" is sent as "007".
        binding.saveButton.setOnClickListener { viewModel.save(mapOf("start_number" to binding.input.text.toString())) }
        observeSaving(viewModel, binding.loader, binding.saveButton)
    }
}
