package responses

/** ktor's Headers as a response's headers. */
typealias ResponseHeaders = io.ktor.http.Headers
