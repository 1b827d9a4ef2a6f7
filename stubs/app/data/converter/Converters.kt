package app.data.converter

import app.data.key.EntityKey

/** Stand-in for the Close chat SDK's Room converters of the image store (the SDK is not served): a key as "type:id". */
class Converters {
    companion object {
        @JvmStatic
        fun keyToString(key: EntityKey?): String? = key?.let { "${it.type}:${it.id}" }

        @JvmStatic
        fun stringToKey(value: String?): EntityKey? =
            value?.let { EntityKey(it.substringBeforeLast(':'), it.substringAfterLast(':').toLong()) }
    }
}
