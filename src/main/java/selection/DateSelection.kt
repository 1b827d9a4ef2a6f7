package selection

/** A selected date under the name the filter sections read. */
typealias DateSelection = dates.DateSelection
