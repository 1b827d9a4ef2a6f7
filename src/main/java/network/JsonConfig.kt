package network

import kotlinx.serialization.json.Json

/** The JSON settings the ktor clients share (fields the app has no member for are skipped). */
object JsonConfig {
    val json = Json { ignoreUnknownKeys = true }
}
