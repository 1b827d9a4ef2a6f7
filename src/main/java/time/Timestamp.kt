package time

/** ktor's GMTDate under its renamed package. */
typealias Timestamp = io.ktor.util.date.GMTDate
