package functions

/** A listener given one value. */
typealias UnaryFunction = (Any?) -> Unit
