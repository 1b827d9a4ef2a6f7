package encoding;

import descriptor.AuthLoginState;

import jg.a_2;

import lg.g_2;

import modules.PermissionStateConverter;

/**
 * Reads the elements of a structure, each addressed by its descriptor and element index.
 */
public interface ValueReader {
    PermissionStateConverter getSerializer();

    void clearState(g_2 descriptor);

    int getCount(g_2 descriptor);

    /**
     * Both object reads take the serializer and the element's previous value. readNullable is the
     * variant whose name allows a null element.
     */
    Object readNullable(g_2 descriptor, int index, a_2 serializer, Object previousValue);

    Object readRequired(g_2 descriptor, int index, a_2 serializer, Object previousValue);

    /**
     * readRecord, like the byte, short, float, double and char reads, takes an AuthLoginState
     * descriptor rather than a g_2.
     */
    RecordReader readRecord(AuthLoginState descriptor, int index);

    boolean readBoolean(g_2 descriptor, int index);

    byte readByte(AuthLoginState descriptor, int index);

    short readShort(AuthLoginState descriptor, int index);

    int readInt(g_2 descriptor, int index);

    long readLong(g_2 descriptor, int index);

    float readFloat(AuthLoginState descriptor, int index);

    double readDouble(AuthLoginState descriptor, int index);

    char readChar(AuthLoginState descriptor, int index);

    String readString(g_2 descriptor, int index);
}
