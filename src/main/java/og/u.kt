package og

/** kotlinx.serialization's JsonNames annotation under its obfuscated name. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias u = kotlinx.serialization.json.JsonNames
