package functions

/** Kotlin's Function2 over any values (a lambda of two arguments). */
typealias BinaryFunction = (Any?, Any?) -> Any?
