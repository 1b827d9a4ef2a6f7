package model

/** A text the server gives in several languages, as read for the device's language (see app.json.ContextAdapterFactory). */
class LocalizedValue(val value: String)
