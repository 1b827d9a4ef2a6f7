package countrylookup

import country.CountryCodes

/** A country from its stored ISO code (the event row's country; the same as country.CountryCodes.parse). */
object CountryFactory {
    @JvmStatic
    fun create(code: String) = CountryCodes.parse(code)
}
