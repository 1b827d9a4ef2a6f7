package app.data.model

/** A country as the countries API lists it. */
data class Country(val code: String, val name: String)
