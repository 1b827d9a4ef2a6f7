/*
 * Lists every ProfileRole constant as a tappable option and saves the tapped one at once, nesting
 * the role inside the event settings. The current role is read by name from
 * profile.eventSettings.role, so a missing profile, missing event settings or missing role leaves
 * nothing preselected.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileChoiceBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.event_core.feature.settings.editprofile.observeSaving
import nu.veldezo.event_core.feature.settings.editprofile.showOptions
import nu.veldezo.event_core.data.model.ProfileRole
import viewbinding.viewBinding

/** Edits the profile's role at the event: a tapped choice is sent. */
@AndroidEntryPoint
class SettingsEditProfileRoleFragment : Hilt_SettingsEditProfileRoleFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileChoiceBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_graph)
    val navController: NavController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { navController.popBackStack() }
        // Each label comes from the constant's name, lowercased with its first letter raised, so a
        // name ABC_DEF shows as "Abc_def". The saved map mirrors the read path, with the value
        // under "role" inside "event_settings".
        binding.options.showOptions(ProfileRole.values().map { it.name to it.name.lowercase().replaceFirstChar(Char::uppercase) }, viewModel.profile.value?.eventSettings?.role?.name) { value -> viewModel.save(mapOf("event_settings" to mapOf("role" to value))) }
        observeSaving(viewModel, binding.loader, null)
    }
}
