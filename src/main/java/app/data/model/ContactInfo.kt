package app.data.model

/** An event's contact info. */
data class ContactInfo(val id: Long)
