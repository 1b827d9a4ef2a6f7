package protos

/** kotlin-reflect's ProtoBuf.Type (a type in Kotlin metadata) under another name. */
typealias TypeMessage = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
