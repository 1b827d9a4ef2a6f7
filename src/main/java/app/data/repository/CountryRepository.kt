package app.data.repository

import app.data.remote.CountryApi

/**
 * Repository for country data.
 */
class CountryRepository(
    private val countryApi: CountryApi
)
