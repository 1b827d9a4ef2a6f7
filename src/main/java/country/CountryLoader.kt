package country

import androidx.lifecycle.ViewModel
import app.data.repository.CountryRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class CountryLoader(
    val countryRepository: CountryRepository,
) : ViewModel()
