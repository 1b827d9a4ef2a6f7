package og

/** kotlinx.serialization's Json under its obfuscated name. */
typealias b_2 = kotlinx.serialization.json.Json
