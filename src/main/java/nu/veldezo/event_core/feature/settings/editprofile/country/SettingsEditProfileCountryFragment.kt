/*
 * Lets the user pick the profile's country and saves the choice at once through the shared view
 * model. A choice can come from two places: radio buttons built from the ISO country codes, or a
 * separate country list whose pick comes back as a fragment result. Both send country_code through
 * save. observeSaving closes this screen once a save succeeds.
 */
package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileChoiceBinding
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.event_core.feature.settings.editprofile.observeSaving
import nu.veldezo.event_core.feature.settings.editprofile.showOptions
import java.util.Locale
import viewbinding.viewBinding

/** Edits the profile's country: a tapped choice is sent. */
@AndroidEntryPoint
class SettingsEditProfileCountryFragment : Hilt_SettingsEditProfileCountryFragment() {

    val binding by viewBinding(FragmentSettingsEditProfileChoiceBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_graph)
    val navController: NavController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { navController.popBackStack() }
        // Each code is paired with its country name in the default locale, and the list is sorted
        // by that name. For example, "SE" gives "Sweden" in an English locale. The profile's
        // current code is read once, at view creation, and its button is checked; a null code
        // checks nothing. A tap saves at once, and save drops a tap that comes while a request is
        // running.
        binding.options.showOptions(Locale.getISOCountries().map { it to Locale("", it).displayCountry }.sortedBy { it.second }, viewModel.profile.value?.countryCode) { value -> viewModel.save(mapOf("country_code" to value)) }
        // No button is passed, so only the loader shows progress.
        observeSaving(viewModel, binding.loader, null)
        // The country list (the API's countries) hands its choice back, which is sent the same way.
        binding.btnCountryList.visibility = View.VISIBLE
        binding.btnCountryList.setOnClickListener { navController.navigate(R.id.countryListFragment) }
        // The listener is registered again for each view. A result that lacks the code sends null
        // as country_code.
        setFragmentResultListener(CountryListFragment.REQUEST_COUNTRY) { _, result ->
            viewModel.save(mapOf("country_code" to result.getString(CountryListFragment.EXTRA_COUNTRY_CODE)))
        }
    }
}
