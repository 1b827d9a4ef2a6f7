package attributes

/** ktor's attribute map under its renamed package. */
typealias Attributes = io.ktor.util.Attributes
