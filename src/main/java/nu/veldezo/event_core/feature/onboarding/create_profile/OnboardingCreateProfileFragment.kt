package nu.veldezo.event_core.feature.onboarding.create_profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import createprofile.CreateProfileState
import dagger.hilt.android.AndroidEntryPoint
import extensions.lazyNavController
import extensions.viewBinding
import j4.G_2
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentOnboardingCreateProfileBinding

/** A user without an account creates a profile: a name and a role, sent and kept by the view model. */
@AndroidEntryPoint
class OnboardingCreateProfileFragment : Hilt_OnboardingCreateProfileFragment() {

    private val binding by viewBinding(FragmentOnboardingCreateProfileBinding::bind) {}
    val viewModel: Lazy<CreateProfileState> = viewModels()
    val navController: G_2 by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            ViewCompat.setOnApplyWindowInsetsListener(scrollView) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updateLayoutParams<MarginLayoutParams> { bottomMargin = bars.bottom }
                insets
            }

            nameInput.setText(viewModel.value.name.value)
            nameInput.editText.doAfterTextChanged { text -> viewModel.value.name.value = text?.toString().orEmpty() }

            // One role at most, as on the onboarding role screen: tapping the checked one unchecks it.
            val toggles = mapOf(
                roles.roleRunner to ProfileRole.PARTICIPANT,
                roles.roleViewer to ProfileRole.SUPPORTER,
                roles.roleOrganiser to ProfileRole.VOLUNTEER,
            )
            for ((toggle, role) in toggles) {
                toggle.isChecked = viewModel.value.role.value == role
                toggle.setOnClickListener { selectRole(toggles.keys, toggle, role) }
            }

            // ClickDispatcher kind 4: the save runs in the view model's scope and calls back once saved.
            saveButton.setOnClickListener {
                val model = viewModel.value
                val onSaved = { onProfileSaved() }
                model.viewModelScope.launch { model.saveProfile(onSaved) }
            }
        }
    }

    private fun selectRole(toggles: Collection<RoleToggle>, toggle: RoleToggle, role: ProfileRole) {
        val checked = !toggle.isChecked
        toggles.forEach { it.isChecked = false }
        toggle.isChecked = checked
        viewModel.value.role.value = if (checked) role else null
    }

    /** The profile is sent and kept: the profile setup follows. */
    fun onProfileSaved() {
        navController.navigate(R.id.action_onboardingCreateProfileFragment_to_profile_setup_graph)
    }
}
