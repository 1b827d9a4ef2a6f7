package protocol

/** ktor's HTTP method under its renamed name. */
typealias RequestMethod = io.ktor.http.HttpMethod
