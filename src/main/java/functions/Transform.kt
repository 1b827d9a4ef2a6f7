package functions

/** Kotlin's Function1 from any value to any value. */
typealias Transform = (Any?) -> Any?
