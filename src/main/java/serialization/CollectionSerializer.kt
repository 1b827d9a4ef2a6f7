package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** kotlinx.serialization's list serializer of [element]; [kind] 0 is the ArrayList one, the only kind called. */
@Suppress("UNUSED_PARAMETER")
fun <T> CollectionSerializer(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)
