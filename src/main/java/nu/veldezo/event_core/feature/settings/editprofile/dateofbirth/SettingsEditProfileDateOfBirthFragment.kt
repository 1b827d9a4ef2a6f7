/*
 * Edits the profile's date of birth with a DatePicker seeded from the shared view model's profile.
 * Save sends the picked date through save as an ISO string. observeSaving swaps the Save button
 * for the loader during the request and closes the screen when the save succeeds.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileDateOfBirthBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.event_core.feature.settings.editprofile.observeSaving
import viewbinding.viewBinding

/** Edits the profile's date of birth (sent as an ISO date); Save sends it. */
@AndroidEntryPoint
class SettingsEditProfileDateOfBirthFragment : Hilt_SettingsEditProfileDateOfBirthFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileDateOfBirthBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_graph)
    val navController: NavController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { navController.popBackStack() }
        val picker = binding.datePicker
        // Dates after the moment the view is created cannot be picked.
        picker.maxDate = System.currentTimeMillis()
        // DatePicker months start at 0, so a stored 1990-03-15 becomes updateDate(1990, 2, 15).
        // With no profile or no date, the picker keeps its default. A stored value that is not an
        // ISO date makes LocalDate.parse throw.
        viewModel.profile.value?.dateOfBirth?.let(LocalDate::parse)?.let { picker.updateDate(it.year, it.monthValue - 1, it.dayOfMonth) }
        binding.saveButton.setOnClickListener {
            // The month is shifted back up, so picker year 1990, month 2, day 15 sends
            // "1990-03-15".
            viewModel.save(mapOf("date_of_birth" to LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth).toString()))
        }
        // Passing the Save button hides it while loading, so it can't be tapped again during a
        // request.
        observeSaving(viewModel, binding.loader, binding.saveButton)
    }
}
