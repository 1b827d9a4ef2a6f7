package og

/** kotlinx.serialization's JsonBuilder under its obfuscated name. */
typealias g_2 = kotlinx.serialization.json.JsonBuilder
