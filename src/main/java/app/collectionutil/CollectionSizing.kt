@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.collectionutil

import kotlin.collections.collectionSizeOrDefault
import kotlin.collections.mapCapacity

/** Kotlin's collection sizing helpers under their renamed names: [sizeOrDefault] collectionSizeOrDefault. */
object CollectionSizing {
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)
}

/** [capacityFor] is Kotlin's mapCapacity (a hash map's capacity for that many entries). */
object MapSizing {
    fun capacityFor(expectedSize: Int): Int = mapCapacity(expectedSize)
}

/** [getOrNull] is Kotlin's List.getOrNull. */
object ListHelpers {
    fun getOrNull(items: List<Any?>, index: Int): Any? = items.getOrNull(index)
}
