package functions

/** Kotlin's Function2 over any values (a composable lambda in compiled form: composer, changed flags). */
typealias BinaryFunction = (Any?, Any?) -> Any?
