package floats

/** A source of a float value. */
interface FloatSource

/** A FloatSource reading its value from [state]. */
class FloatSourceImpl(val state: Reader) : FloatSource {
    fun interface Reader {
        fun read(): Any?
    }
}
