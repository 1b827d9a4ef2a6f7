package descriptors

/** kotlinx.serialization's SerialDescriptor under its renamed package. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
