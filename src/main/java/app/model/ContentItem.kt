package app.model

/** A content item: its id, the key of the carousel it shows in, and its type. */
class ContentItem(val id: String, val carouselKey: String?, private val contentType: Enum<*>) {
    fun contentType(): Enum<*> = contentType
}
