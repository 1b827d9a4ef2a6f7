package countries

/** A country under the overview's name: the app's one country class (by ISO code). */
typealias Country = core.Country
