package app.data.remote

/** The countries API; CountryRepository holds it but makes no call yet. */
interface CountryApi
