package descriptors

/** kotlinx.serialization's class descriptor builder under its renamed name. */
typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
