package types

/** ktor's type description under its renamed package. */
typealias TypeInfo = io.ktor.util.reflect.TypeInfo
