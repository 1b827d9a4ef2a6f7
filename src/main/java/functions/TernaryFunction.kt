package functions

/** Kotlin's Function3 over any values (a composable row lambda: scope, composer, changed flags). */
typealias TernaryFunction = (Any?, Any?, Any?) -> Any?
