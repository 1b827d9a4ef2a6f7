package nu.veldezo.event_core.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.event.settings.EventSettingsViewModel
import app.event.settings.SettingsAdapter
import app.event.settings.SettingsBinderFunction
import app.event.settings.SettingsListener
import app.event.settings.SettingsSyncCoroutine
import app.lazy.CreateProfileSaveAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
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
    /** The screen's tracker (the view model's; app.event.settings.DispatchLambda kind 0). */
    val analytics get() = viewModel.tracker

    private val adapter = SettingsAdapter(::onButtonClick, ::onSwitchChange)
    private val registerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsListener(this, 0))
    private val loginResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsListener(this, 1))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SettingsListener(this, 0))
        binding.actionButton.setOnClickListener { navController.popBackStack() }
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressContainer.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Register and log in open the sign-in module's forms (their results: app.event.settings.SettingsListener kinds 0 and 1);
     * log out ends the session through MainViewModel.logout; the links of the privacy, terms and feedback pages are not in the app.
     */
    private fun onButtonClick(action: SettingsButtonAction) {
        when (action) {
            SettingsButtonAction.REGISTER -> registerResult.launch(Intent(requireContext(), RegisterActivity::class.java))
            SettingsButtonAction.LOG_IN -> loginResult.launch(Intent(requireContext(), LoginActivity::class.java))
            SettingsButtonAction.EDIT_PROFILE -> navController.navigate(R.id.settings_edit_profile_graph)
            SettingsButtonAction.APPEARANCE -> navController.navigate(R.id.settingsAppearanceFragment)
            SettingsButtonAction.UNITS -> navController.navigate(R.id.settingsUnitsFragment)
            SettingsButtonAction.ABOUT -> navController.navigate(R.id.aboutBottomSheetFragment)
            SettingsButtonAction.FEATURES -> navController.navigate(R.id.settingsFeaturesFragment)
            // Ends the session (the sign-in server is told, the token and the profile dropped), then the list follows the
            // profile again, and the event's settings of this device as signed out.
            SettingsButtonAction.LOG_OUT -> viewModel.viewModelScope.launch {
                (requireActivity() as MainActivity).viewModel.logout(true)
                viewModel.refreshAll()
                viewModel.fetchAnonymousSettings()
            }
            else -> Unit
        }
    }

    private fun onSwitchChange(action: SettingsSwitchAction, isEnabled: Boolean) {
        when (action) {
            SettingsSwitchAction.GENERAL_UPDATES -> viewModel.viewModelScope.launch(block = SettingsSyncCoroutine(viewModel, isEnabled, 0))
            SettingsSwitchAction.LIVE_TRACKING_UPDATES -> viewModel.viewModelScope.launch(block = SettingsSyncCoroutine(viewModel, isEnabled, 1))
            SettingsSwitchAction.NEWSLETTER -> viewModel.viewModelScope.launch(block = SettingsSyncCoroutine(viewModel, isEnabled, 2))
            // Turning it off is app.lazy.CreateProfileSaveAction's kind 4, as app.event.settings.DispatchLambda does
            SettingsSwitchAction.PRIVATE_ACCOUNT -> if (isEnabled) {
                viewModel.viewModelScope.launch { viewModel.handleResult(viewModel.profileRepository.updateProfile(mapOf("is_private" to true))) }
            } else {
                viewModel.viewModelScope.launch(block = CreateProfileSaveAction(viewModel, null, 4))
            }
        }
    }
}
