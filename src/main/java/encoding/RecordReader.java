package encoding;

import jg.a_2;

import lg.g_2;

/**
 * Reads single values and opens nested structures.
 */
public interface RecordReader {
    ValueReader getReader(g_2 descriptor);

    RecordReader select(g_2 descriptor);

    /**
     * isNull and isPresent are separate queries, and neither answer implies the other.
     */
    boolean isNull();

    boolean isPresent();

    Object getObject(a_2 serializer);

    String getString();

    byte byteValue();

    short shortValue();

    int getSize();

    int getIndex(g_2 descriptor);

    long longValue();

    float floatValue();

    double doubleValue();

    char charValue();
}
