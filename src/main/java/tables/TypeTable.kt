package tables

/** kotlin-reflect's metadata TypeTable under a renamed package. */
typealias TypeTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
