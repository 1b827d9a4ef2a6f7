package serialization

/** kotlinx.serialization's SerializationStrategy under its renamed package. */
typealias SerializationStrategy<T> = kotlinx.serialization.SerializationStrategy<T>
