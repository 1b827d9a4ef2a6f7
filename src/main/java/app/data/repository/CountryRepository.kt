package app.data.repository

import app.data.model.Country
import app.data.remote.CountryApi
import network.ApiResult
import network.ApiResults

/**
 * Repository for country data.
 */
class CountryRepository(
    private val countryApi: CountryApi
) {
    /** The countries the API lists. */
    suspend fun getCountries(): ApiResult<List<Country>> = ApiResults.safeCall { countryApi.getCountries() }
}
