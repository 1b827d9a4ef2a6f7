/*
 * Element-by-element counterpart to RecordReader: each read names a SerialDescriptor and an
 * element index. readRecord returns to a RecordReader for one element, and getSerializer exposes a
 * SerializersModule.
 */
package encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Reads the elements of a structure, each addressed by its descriptor and element index.
 */
public interface ValueReader {
    SerializersModule getSerializer();

    void clearState(SerialDescriptor descriptor);

    int getCount(SerialDescriptor descriptor);

    /**
     * Both object reads take a DeserializationStrategy and a previousValue along with the
     * element's descriptor and index. The interface leaves what they do with these to
     * implementations.
     */
    Object readNullable(SerialDescriptor descriptor, int index, DeserializationStrategy serializer, Object previousValue);

    Object readRequired(SerialDescriptor descriptor, int index, DeserializationStrategy serializer, Object previousValue);

    RecordReader readRecord(SerialDescriptor descriptor, int index);

    boolean readBoolean(SerialDescriptor descriptor, int index);

    byte readByte(SerialDescriptor descriptor, int index);

    short readShort(SerialDescriptor descriptor, int index);

    int readInt(SerialDescriptor descriptor, int index);

    long readLong(SerialDescriptor descriptor, int index);

    float readFloat(SerialDescriptor descriptor, int index);

    double readDouble(SerialDescriptor descriptor, int index);

    char readChar(SerialDescriptor descriptor, int index);

    String readString(SerialDescriptor descriptor, int index);
}
