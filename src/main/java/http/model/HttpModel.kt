package http.model

// ktor's HTTP model under its renamed package.
typealias Headers = io.ktor.http.Headers
typealias HttpMethod = io.ktor.http.HttpMethod
typealias Url = io.ktor.http.Url
typealias ProtocolVersion = io.ktor.http.HttpProtocolVersion
typealias StatusCode = io.ktor.http.HttpStatusCode
