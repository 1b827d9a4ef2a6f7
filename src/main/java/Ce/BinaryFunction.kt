package Ce

/** Kotlin's Function2 under its relocated name. */
typealias BinaryFunction = Function2<Any?, Any?, Any?>
