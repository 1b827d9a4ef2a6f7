package country

/** The country kept by its ISO code (the register form's and the stored event's), core.Country. */
typealias Country = core.Country
