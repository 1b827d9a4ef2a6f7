package http.model

// ktor's HTTP builders under the renamed package.
typealias HeadersBuilder = io.ktor.http.HeadersBuilder
typealias UrlBuilder = io.ktor.http.URLBuilder
typealias MessageBuilder = io.ktor.http.HttpMessageBuilder

/** The method a request starts with (GET). */
val io.ktor.http.HttpMethod.Companion.defaultMethod: io.ktor.http.HttpMethod
    get() = io.ktor.http.HttpMethod.Get
