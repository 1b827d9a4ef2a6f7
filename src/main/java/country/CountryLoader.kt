/*
 * Loads the country list once when the view model is created and publishes it through countries,
 * which starts empty.
 */
package country

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.Country
import app.data.repository.CountryRepository
import kotlinx.coroutines.launch
import network.ApiResult

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The country list's countries. */
class CountryLoader(
    val countryRepository: CountryRepository,
) : ViewModel() {
    val countries = MutableLiveData<List<Country>>(emptyList())

    init {
        viewModelScope.launch {
            val result = countryRepository.getCountries()
            // Any result other than ApiResult.Success leaves countries unchanged, so a failed load
            // keeps the empty list.
            if (result is ApiResult.Success) countries.value = result.data
        }
    }
}
