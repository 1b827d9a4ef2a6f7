package protocol

/** The JSON content type. */
val JsonContentType = io.ktor.http.ContentType.Application.Json
