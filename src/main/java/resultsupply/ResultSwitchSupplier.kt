package resultsupply

/** A lambda that produces a result. */
typealias ResultSwitchSupplier = () -> Any?
