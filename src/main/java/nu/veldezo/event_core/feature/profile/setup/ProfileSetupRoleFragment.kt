/*
 * Lets the user pick one of three profile roles and save it before moving on. Every toggle click
 * goes through selectToggle, which keeps only one toggle checked and writes the matching
 * ProfileRole into the fragment-scoped view model. That view model's selectedRole controls whether
 * Save is enabled. Save calls saveRole. Each roleSaved emission then either pops back when editing
 * or moves the setup on to the notifications step.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding
import app.lambdas.GpsViewModel
import setup.ProfileSetupRoleViewModel
import viewbinding.viewBinding

/**
 * Allows the user to select the role they would like to use on their profile.
 */
@AndroidEntryPoint
class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    companion object {

        /**
         * Lives in the companion but still reaches the private roleViewModel, because Kotlin lets
         * a companion object use its class's private members.
         */
        fun selectToggle(fragment: ProfileSetupRoleFragment, toggle: RoleToggle) {
            // Uncheck every toggle in the group, then check the chosen one
            val container: ViewGroup = fragment.binding.tblToggles.llToggles
            // Only direct children of llToggles are visited. Children that are not RoleToggle are
            // skipped, and toggles nested deeper are never cleared.
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is RoleToggle) {
                    child.isChecked = false
                }
            }
            // Checking after clearing means the chosen toggle ends up checked even if it was
            // already checked before the click.
            toggle.isChecked = true
            // The toggle's role becomes the view model's choice (organiser is the VOLUNTEER role).
            val toggles = fragment.binding.tblToggles
            // rbParticipant maps to PARTICIPANT. Everything else, including rbVolunteer, falls to
            // the else branch and maps to SUPPORTER.
            fragment.roleViewModel.selectedRole.value = when (toggle) {
                toggles.rbParticipant -> ProfileRole.PARTICIPANT
                toggles.rbOrganiser -> ProfileRole.VOLUNTEER
                else -> ProfileRole.SUPPORTER
            }
        }
    }

    val binding by viewBinding(FragmentProfileSetupRoleBinding::bind)

    private val roleViewModel: ProfileSetupRoleViewModel by viewModels()
    private val profileViewModel: GpsViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val isEditing by lazy { arguments?.getBoolean("is_editing") == true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(
                top = bars.top,
                bottom = bars.bottom,
            )

            insets
        }

        // Setup view
        binding.tblToggles.rbParticipant.setOnClickListener { selectToggle(this, binding.tblToggles.rbParticipant) }
        binding.tblToggles.rbOrganiser.setOnClickListener { selectToggle(this, binding.tblToggles.rbOrganiser) }
        // All three toggles share one handler, so the mapping in selectToggle decides which role
        // each one stands for.
        binding.tblToggles.rbVolunteer.setOnClickListener { selectToggle(this, binding.tblToggles.rbVolunteer) }

        binding.btnSave.setOnClickListener {
            // The button is enabled only once selectedRole is non-null, so a save normally carries
            // a chosen role.
            roleViewModel.saveRole()
        }

        // Listen for role selection
        roleViewModel.selectedRole.observe(viewLifecycleOwner) { role ->
            binding.btnSave.isEnabled = role != null
        }

        // Continue to next view when role is saved
        roleViewModel.roleSaved.observe(viewLifecycleOwner) {
            // Editing from settings returns to the previous screen. The first-time setup continues
            // to the notifications step through the graph action.
            if (isEditing) {
                findNavController().popBackStack()
            } else {
                findNavController().navigate(R.id.action_role_to_notifications)
            }
        }
    }
}
