/*
 * Defines the attribute key that holds a request body's TypeInfo, built with a null Kotlin type if
 * typeOf throws.
 */
package http.client.data

import attributes.AttributeKey
import kotlin.reflect.typeOf
import types.TypeInfo

val BodyTypeAttributeKey: AttributeKey<TypeInfo> = run {
    val type = TypeInfo::class
    val kotlinType = try {
        typeOf<TypeInfo>()
    } catch (e: Throwable) {
        null
    }
    AttributeKey("BodyTypeAttributeKey", TypeInfo(type, kotlinType))
}
