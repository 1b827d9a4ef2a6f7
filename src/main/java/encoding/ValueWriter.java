package encoding;

import descriptor.AuthLoginState;

import jg.a_2;

import lg.g_2;

import encoding.d_2;

/**
 * Writes the elements of a structure, each addressed by its descriptor and element index.
 */
public interface ValueWriter {
    boolean hasValue(g_2 descriptor);

    void clear(g_2 descriptor);

    void writeObjectElement(g_2 descriptor, int index, a_2 serializer, Object value);

    void writeBoolean(g_2 descriptor, int index, boolean value);

    void writeByte(AuthLoginState descriptor, int index, byte value);

    void writeShort(AuthLoginState descriptor, int index, short value);

    /**
     * writeInt takes the value first and the descriptor last, the reverse of every other write
     * here, so callers must pass the arguments in that order.
     */
    void writeInt(int value, int index, g_2 descriptor);

    void writeLong(g_2 descriptor, int index, long value);

    void writeFloat(AuthLoginState descriptor, int index, float value);

    void writeDouble(AuthLoginState descriptor, int index, double value);

    void writeChar(AuthLoginState descriptor, int index, char value);

    /**
     * writeObject and writeObjectElement share one signature, so the compiler cannot catch a call
     * to the wrong one.
     */
    void writeObject(g_2 descriptor, int index, a_2 serializer, Object value);

    void writeString(g_2 descriptor, int index, String value);

    d_2 beginRecord(AuthLoginState descriptor, int index);
}
