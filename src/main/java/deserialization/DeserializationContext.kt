package deserialization

/** kotlin-reflect's DeserializationContext under a renamed package. */
typealias DeserializationContext = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
