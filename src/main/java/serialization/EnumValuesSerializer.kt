@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** kotlinx.serialization's enum serializer of [values] named [serialName] (createSimpleEnumSerializer, published API). */
fun <T : Enum<T>> EnumValuesSerializer(values: Array<T>, serialName: String): KSerializer<T> =
    createSimpleEnumSerializer(serialName, values)
