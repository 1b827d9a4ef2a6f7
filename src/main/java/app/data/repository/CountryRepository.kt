package app.data.repository

import app.data.model.Country
import app.data.remote.CountryApi
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.ContinentCountries

/**
 * Repository for country data.
 */
class CountryRepository(
    private val countryApi: CountryApi
) {
    /** The countries the API lists. */
    suspend fun getCountries(): ApiResult<List<Country>> = ApiResults.safeCall { countryApi.getCountries() }

    /** The countries of [continent], as the API groups them. */
    suspend fun getContinentCountries(continent: String): ApiResult<List<ContinentCountries>> =
        ApiResults.safeCall { countryApi.getContinentCountries(continent) }
}
