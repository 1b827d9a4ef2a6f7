/*
 * Shows the share-profile step, driven by Safe Args navigation arguments rather than a raw bundle.
 * isEditing chooses the title text and whether the photo sharing sections appear. The skip button
 * is hidden, the save button takes the session's primary color, and it is enabled once the view
 * model's state holds a value. Insets pad the root against the system bars.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import extensions.lazyNavController
import nu.veldezo.event_core.databinding.FragmentProfileSetupShareProfileBinding
import session.SessionInfo
import setup.ProfileSetupShareProfileFragmentArgs
import setup.ProfileSetupShareProfileViewModel
import viewbinding.viewBinding

/**
 * Allows the user to select whether they would like to share their profile.
 */
@AndroidEntryPoint
class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment() {

    private val binding by viewBinding(FragmentProfileSetupShareProfileBinding::bind)

    private val shareViewModel: ProfileSetupShareProfileViewModel by viewModels()

    private val navController by lazyNavController()

    /**
     * Read lazily from the fragment's arguments. navArgs throws if the fragment has no arguments
     * bundle at first access.
     */
    private val args: ProfileSetupShareProfileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Only top and bottom follow the system bars, and side padding is left untouched.
            v.updatePadding(
                top = bars.top,
                bottom = bars.bottom,
            )

            insets
        }

        // Behaviour changes based on the navigation arguments
        binding.tvSharePhoto.setText(if (args.isEditing) 2132018215 else 2132018216)
        // Both photo sharing sections show only when editing and are hidden during the first-time
        // setup.
        binding.clSharePhoto.isVisible = args.isEditing
        binding.rlSharePhoto.isVisible = args.isEditing

        // The skip button is hidden unconditionally here, whatever the arguments say.
        binding.btnSkip.isVisible = false
        binding.btnSkip.setOnClickListener {

        }

        binding.btnSave.apply {
            // The text color comes from the session's primary color when the view is built.
            setTextColor(SessionInfo.primaryColor())
            setOnClickListener {

            }
        }

        // Update UI with view state
        shareViewModel.state.observe(viewLifecycleOwner) { state ->
            binding.btnSave.isEnabled = state != null
        }
    }
}
