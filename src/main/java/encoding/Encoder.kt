/*
 * Declares the write side of a format-neutral serializer, where primitives, enums and inline
 * values are written directly and composite values open a ValueWriter through beginStructure or
 * beginElement. Only the nullable-value helper has a body, and it routes through the abstract
 * members.
 */
package encoding

import descriptors.SerialDescriptor
import modules.PermissionStateConverter
import serialization.SerializationStrategy

public interface Encoder {

    public val serializersModule: PermissionStateConverter

    public fun encodeNull()

    public fun encodeBoolean(value: Boolean)

    public fun encodeByte(value: Byte)

    public fun encodeShort(value: Short)

    public fun encodeInt(value: Int)

    public fun encodeLong(value: Long)

    public fun encodeFloat(value: Float)

    public fun encodeDouble(value: Double)

    public fun encodeChar(value: Char)

    public fun encodeString(value: String)

    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    public fun beginStructure(descriptor: SerialDescriptor): ValueWriter

    public fun beginElement(descriptor: SerialDescriptor, index: Int): ValueWriter

    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    /**
     * A null value with a non-nullable descriptor becomes encodeNull; a nullable descriptor or any
     * non-null value goes to encodeSerializableValue, so a nullable serializer writes its own null
     * marker.
     */
    public fun <T> encodeNullableSerializableValue(serializer: SerializationStrategy<T>, value: T?) {
        if (serializer.descriptor.isNullable || value != null) {
            // The cast only widens the type parameter to T?, which has no runtime effect under
            // erasure.
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        } else {
            encodeNull()
        }
    }
}
