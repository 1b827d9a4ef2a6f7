package metadata

/** kotlin-reflect's metadata NameResolver under a renamed package. */
typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
