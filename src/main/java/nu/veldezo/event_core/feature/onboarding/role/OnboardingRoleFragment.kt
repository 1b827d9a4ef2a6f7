/*
 * Shows three role toggles that act as a single-choice group that can also be left empty, and
 * writes the choice to viewModel.role. roleViewer maps to SUPPORTER, roleRunner to PARTICIPANT and
 * roleOrganiser to VOLUNTEER. Clearing the active toggle sets the role to null. The role LiveData
 * is observed back to drive the toggles and the Save button. Save calls viewModel.save(), and a
 * value on saved leaves the screen through the back dispatcher.
 */
package nu.veldezo.event_core.feature.onboarding.role

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.lazyNavController
import j4.G_2
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentOnboardingRoleBinding
import onboardingrole.OnboardingRoleViewModel
import settings.appearance.LambdaDispatcher

@AndroidEntryPoint
class OnboardingRoleFragment : Hilt_OnboardingRoleFragment() {

    val binding by viewBinding(FragmentOnboardingRoleBinding::bind) {}
    val viewModel: OnboardingRoleViewModel by viewModels()
    private val navController: G_2 by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Keep the content clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(scrollView) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The bottom margin follows the system bar inset so the content, Save included,
                // stays above the navigation bar.
                v.updateLayoutParams<MarginLayoutParams> {
                    bottomMargin = bars.bottom
                }
                insets
            }

            // Role selection
            roles.run {
                // If the tapped toggle was off, uncheckAll clears the whole group and then this
                // toggle flips on. If it was on, it just flips off. Example: with roleRunner on, a
                // tap on roleViewer clears roleRunner and sets role to SUPPORTER. A second tap on
                // roleViewer skips uncheckAll and sets role to null.
                roleViewer.setOnClickListener {
                    // uncheckAll has to run before the flip, otherwise it would clear the toggle
                    // that was just turned on.
                    if (!roleViewer.isChecked) {
                        uncheckAll()
                    }
                    roleViewer.isChecked = !roleViewer.isChecked
                    // The value is read after the flip, so it reflects the new checked state.
                    viewModel.role.value = if (roleViewer.isChecked) ProfileRole.SUPPORTER else null
                }
                roleRunner.setOnClickListener {
                    if (!roleRunner.isChecked) {
                        uncheckAll()
                    }
                    roleRunner.isChecked = !roleRunner.isChecked
                    // Same rule as roleViewer. A checked runner toggle means PARTICIPANT, and
                    // unchecking it leaves no role.
                    viewModel.role.value = if (roleRunner.isChecked) ProfileRole.PARTICIPANT else null
                }
                roleOrganiser.setOnClickListener {
                    if (!roleOrganiser.isChecked) {
                        uncheckAll()
                    }
                    roleOrganiser.isChecked = !roleOrganiser.isChecked
                    // Same rule again. Organiser maps to VOLUNTEER, and unchecking leaves role
                    // null.
                    viewModel.role.value = if (roleOrganiser.isChecked) ProfileRole.VOLUNTEER else null
                }
            }

            // Save
            saveButton.setOnClickListener { _ ->
                viewModel.save()
            }

            // The chosen role: its toggle checked, Save enabled while there is one, the choice logged.
            viewModel.role.observe(viewLifecycleOwner, LambdaDispatcher(3, this@OnboardingRoleFragment)::invoke)

            // After a successful save, the screen pops through the back dispatcher.
            viewModel.saved.observe(viewLifecycleOwner) {
                // Saved
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Only direct children of the roles root that are RoleToggle are cleared. Toggles nested
     * deeper and other view types are left as they are.
     */
    fun uncheckAll() {
        val root: ViewGroup = binding.roles.root
        // With no children, the loop does nothing.
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is RoleToggle) {
                child.isChecked = false
            }
        }
    }
}
