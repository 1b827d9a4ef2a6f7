package nu.veldezo.event_core.data.model

/** The countries of a continent, as the country repository gives them. */
data class ContinentCountries(val continent: String, val countries: List<app.data.model.Country>)
