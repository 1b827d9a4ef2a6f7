/*
 * Element-by-element writing over kotlinx.serialization descriptors: each write names a
 * SerialDescriptor and an element index. beginRecord returns an Encoder for one element.
 */
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

/**
 * Writes the elements of a structure, each addressed by its descriptor and element index.
 */
public interface ValueWriter {
    boolean hasValue(SerialDescriptor descriptor);

    void clear(SerialDescriptor descriptor);

    void writeObjectElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void writeBoolean(SerialDescriptor descriptor, int index, boolean value);

    void writeByte(SerialDescriptor descriptor, int index, byte value);

    void writeShort(SerialDescriptor descriptor, int index, short value);

    /**
     * The parameter order here is value, index, descriptor, the reverse of every other write
     * method. Call sites must not copy the argument order from writeLong or writeShort.
     */
    void writeInt(int value, int index, SerialDescriptor descriptor);

    void writeLong(SerialDescriptor descriptor, int index, long value);

    void writeFloat(SerialDescriptor descriptor, int index, float value);

    void writeDouble(SerialDescriptor descriptor, int index, double value);

    void writeChar(SerialDescriptor descriptor, int index, char value);

    void writeObject(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void writeString(SerialDescriptor descriptor, int index, String value);

    Encoder beginRecord(SerialDescriptor descriptor, int index);
}
