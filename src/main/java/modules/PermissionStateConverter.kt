package modules

/** kotlinx.serialization's SerializersModule under another name. */
typealias PermissionStateConverter = kotlinx.serialization.modules.SerializersModule
