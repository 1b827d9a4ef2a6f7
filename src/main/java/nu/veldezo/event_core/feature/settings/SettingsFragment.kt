package nu.veldezo.event_core.feature.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.event.settings.EventSettingsViewModel
import app.event.settings.SettingsAdapter
import app.event.settings.SettingsBinderFunction
import app.event.settings.SettingsSyncCoroutine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import user.UserViewModel
import viewbinding.viewBinding

/** The settings screen: the account, app and event settings; a row opens its screen, a switch saves its setting. */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    val binding: FragmentSettingsBinding by viewBinding { SettingsBinderFunction.BINDER.invoke(it) }
    val viewModel: EventSettingsViewModel by viewModels()
    /** The signed-in user, kept by the activity (app.event.settings.SettingsOwnerProvider). */
    val userViewModel: UserViewModel by activityViewModels()
    val navController: NavController get() = findNavController()

    private val adapter = SettingsAdapter(::onButtonClick, ::onSwitchChange)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener { navController.popBackStack() }
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressContainer.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    /** Register, log in and out wait for the sign-in screens; the links for their pages are not in the app. */
    private fun onButtonClick(action: SettingsButtonAction) {
        when (action) {
            SettingsButtonAction.EDIT_PROFILE -> navController.navigate(R.id.settings_edit_profile_graph)
            SettingsButtonAction.APPEARANCE -> navController.navigate(R.id.settingsAppearanceFragment)
            SettingsButtonAction.UNITS -> navController.navigate(R.id.settingsUnitsFragment)
            SettingsButtonAction.ABOUT -> navController.navigate(R.id.aboutBottomSheetFragment)
            else -> Unit
        }
    }

    private fun onSwitchChange(action: SettingsSwitchAction, isEnabled: Boolean) {
        when (action) {
            SettingsSwitchAction.GENERAL_UPDATES -> viewModel.viewModelScope.launch(block = SettingsSyncCoroutine(viewModel, isEnabled, 0))
            SettingsSwitchAction.LIVE_TRACKING_UPDATES -> viewModel.viewModelScope.launch(block = SettingsSyncCoroutine(viewModel, isEnabled, 1))
            SettingsSwitchAction.NEWSLETTER -> viewModel.viewModelScope.launch(block = SettingsSyncCoroutine(viewModel, isEnabled, 2))
            SettingsSwitchAction.PRIVATE_ACCOUNT -> viewModel.viewModelScope.launch {
                viewModel.handleResult(viewModel.profileRepository.updateProfile(mapOf("is_private" to isEnabled)))
            }
        }
    }
}
