package countryfilter

/** A continent chosen in the country filter with the countries chosen in it. */
data class ContinentSelection(val continent: String, val countries: List<app.data.model.Country>)
