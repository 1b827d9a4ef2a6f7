package attributes

/** ktor's attribute map under its renamed package. */
typealias Attributes = io.ktor.util.Attributes

/** ktor's Attributes(concurrent) factory. */
fun Attributes(concurrent: Boolean = false): Attributes = io.ktor.util.Attributes(concurrent)
