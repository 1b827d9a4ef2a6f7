package content

/** ktor's outgoing request body. */
typealias OutgoingBody = io.ktor.http.content.OutgoingContent
