package app.data.key

/** Stand-in for the Close chat SDK's key of a stored image (the SDK is not served): the owner's kind and id. */
data class EntityKey(val type: String, val id: Long)
