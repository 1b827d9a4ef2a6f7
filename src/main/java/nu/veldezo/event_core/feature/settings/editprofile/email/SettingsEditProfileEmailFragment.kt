/*
 * Shows one text field prefilled with the stored email and, on Save, sends its text under the
 * "email" key. The view model is the instance shared through the edit-profile navigation graph,
 * and observeSaving is handed that model along with the loader and the Save button.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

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

/** Edits the profile's email address; Save sends it. */
@AndroidEntryPoint
class SettingsEditProfileEmailFragment : Hilt_SettingsEditProfileEmailFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileFieldBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_graph)
    val navController: NavController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { navController.popBackStack() }
        binding.input.setHint(R.string.settings_email)
        // Prefills only on first creation, so a recreated screen keeps its restored text; with no
        // profile loaded yet, the field stays empty.
        if (savedInstanceState == null) binding.input.setText(viewModel.profile.value?.email)
        // The text goes as typed, with no trimming, and an empty field sends an empty string.
        binding.saveButton.setOnClickListener { viewModel.save(mapOf("email" to binding.input.text.toString())) }
        observeSaving(viewModel, binding.loader, binding.saveButton)
    }
}
