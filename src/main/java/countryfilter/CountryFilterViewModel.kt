package countryfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.Country
import app.data.repository.CountryRepository

/** The country filter: each continent's countries as the country repository gives them (J_2 kind 5 loads a continent's). */
class CountryFilterViewModel(val countryRepository: CountryRepository) : ViewModel() {
    /** The countries listed under each continent. */
    val continentCountries = MutableLiveData<Map<String, List<Country>>>(emptyMap())

    /** The continents whose countries are shown. */
    val expandedContinents = MutableLiveData<Set<String>>(emptySet())

    fun setCountries(continent: String, countries: List<Country>, expanded: Boolean) {
        continentCountries.value = continentCountries.value.orEmpty() + (continent to countries)
        val shown = expandedContinents.value.orEmpty()
        expandedContinents.value = if (expanded) shown + continent else shown - continent
    }
}
