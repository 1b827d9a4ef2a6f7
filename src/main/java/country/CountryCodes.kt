package country

import core.Country

/** The Room type converter of countries, kept by their ISO code. */
object CountryCodes {
    fun parse(code: String) = Country(code)

    fun format(country: Country) = country.code
}
