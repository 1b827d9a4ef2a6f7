/*
 * Declares single-value reads over kotlinx.serialization descriptors. getReader hands off to a
 * ValueReader for a structure's elements, and ValueReader.readRecord returns a RecordReader again,
 * so the two interfaces alternate while nested data is read.
 */
package encoding;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads single values and opens nested structures.
 */
public interface RecordReader {
    ValueReader getReader(SerialDescriptor descriptor);

    RecordReader select(SerialDescriptor descriptor);

    boolean isNull();

    boolean isPresent();

    Object getObject(DeserializationStrategy serializer);

    String getString();

    byte byteValue();

    short shortValue();

    int getSize();

    int getIndex(SerialDescriptor descriptor);

    long longValue();

    float floatValue();

    double doubleValue();

    char charValue();
}
