package nu.veldezo.event_core.data.model

/** A race's shortcut card (title, text and an optional button). */
data class Shortcut(
    val id: Long,
    val name: String,
    val subtitle: String,
    val description: String? = null,
    val btnUrl: String? = null,
    val btnText: String? = null,
)
