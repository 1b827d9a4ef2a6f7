package http.client.data

/** ktor's response adapter. */
typealias ResponseAdapter = io.ktor.client.request.ResponseAdapter
