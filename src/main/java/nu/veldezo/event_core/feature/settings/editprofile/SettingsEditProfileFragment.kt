/*
 * Shows the signed-in profile as a list of settings rows and sends a tapped row to the screen that
 * edits that field. The rows come from the view model's items, which follow the profile.
 * onButtonClick maps each row's action to a navigation destination. The view model is kept by the
 * edit-profile graph, so the field screens opened from here share this instance and its saves.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.event.settings.SettingsAdapter
import app.event.settings.SettingsBinderFunction
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import viewbinding.viewBinding

/** The signed-in profile's fields; a row opens the screen that edits it. */
@AndroidEntryPoint
class SettingsEditProfileFragment : Hilt_SettingsEditProfileFragment() {

    val binding: FragmentSettingsBinding by viewBinding { SettingsBinderFunction.BINDER.invoke(it) }
    /**
     * The view model belongs to the settings_edit_profile_graph back-stack entry, not to this
     * fragment. It lives as long as any screen of that graph is on the stack.
     */
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_graph)
    /**
     * The controller is looked up on each access rather than cached.
     */
    val navController: NavController get() = findNavController()

    /**
     * The adapter is created with the fragment, so it outlives each view. It routes every row tap
     * to onButtonClick.
     */
    private val adapter = SettingsAdapter(::onButtonClick, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener { navController.popBackStack() }
        binding.recyclerView.adapter = adapter
        // A null profile maps to an empty list, so the rows stay cleared until a profile arrives.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView being destroyed.
        // Binding the current view again reaches that same RecyclerView.
        view?.let { SettingsBinderFunction.BINDER.invoke(it).recyclerView.adapter = null }
        super.onDestroyView()
    }

    private fun onButtonClick(action: SettingsButtonAction) {
        val destination = when (action) {
            SettingsButtonAction.NAME -> R.id.settingsEditProfileNameFragment
            SettingsButtonAction.EMAIL -> R.id.settingsEditProfileEmailFragment
            SettingsButtonAction.GENDER -> R.id.settingsEditProfileGenderFragment
            SettingsButtonAction.COUNTRY -> R.id.settingsEditProfileCountryFragment
            SettingsButtonAction.DATE_OF_BIRTH -> R.id.settingsEditProfileDateOfBirthFragment
            SettingsButtonAction.ROLE -> R.id.settingsEditProfileRoleFragment
            SettingsButtonAction.START_NUMBER -> R.id.settingsEditProfileStartNumberFragment
            SettingsButtonAction.PASSWORD -> R.id.settingsEditProfilePasswordFragment
            SettingsButtonAction.PIN_CODE -> R.id.settingsPinCodeFragment
            // The picture (IMAGE) waits for the image picker of the sign-in module (sportid.image)
            else -> return
        }
        // Only the listed actions reach this point, because the else branch leaves the method
        // first.
        navController.navigate(destination)
    }
}
