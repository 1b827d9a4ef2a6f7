package attributes

/** ktor's attribute key under its renamed package. */
typealias AttributeKey<T> = io.ktor.util.AttributeKey<T>
