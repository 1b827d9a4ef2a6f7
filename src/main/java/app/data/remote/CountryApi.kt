package app.data.remote

import app.data.model.Country
import retrofit2.http.GET

/** The countries API. */
interface CountryApi {
    @GET("v1/countries")
    suspend fun getCountries(): List<Country>
}
