package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PreferenceStore
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentAnonymousProfileBinding

/** The profile of a user without an account: the name and the event's role kept on the phone; else a way to create one. */
@AndroidEntryPoint
class AnonymousProfileFragment : Hilt_AnonymousProfileFragment() {

    private val binding by viewBinding(FragmentAnonymousProfileBinding::bind) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = PreferenceStore.defaultPreferences.getString("anonymous_name", null)
        val role = PreferenceStore.getSelectedRole()
        binding.tvName.text = name.orEmpty()
        binding.tvRole.text = role?.let { getString(it.label()) }.orEmpty()
        binding.btnCreateProfile.isVisible = name == null
        // The name and the role kept on the phone are changed on the onboarding screens.
        binding.tvName.setOnClickListener { NavHostFragment.findNavController(this).navigate(R.id.onboardingAnonymousNameFragment) }
        binding.tvRole.setOnClickListener { NavHostFragment.findNavController(this).navigate(R.id.onboardingRoleFragment) }
        binding.btnCreateProfile.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.onboardingCreateProfileFragment)
        }
    }
}
