package app.data.remote

import app.data.model.Country
import nu.veldezo.event_core.data.model.ContinentCountries
import retrofit2.http.GET
import retrofit2.http.Query

/** The countries API. */
interface CountryApi {
    @GET("v1/countries")
    suspend fun getCountries(): List<Country>

    /** The countries of [continent] (the country filter). */
    @GET("v1/countries/continents")
    suspend fun getContinentCountries(@Query("continent") continent: String): List<ContinentCountries>
}
