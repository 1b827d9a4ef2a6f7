package E0

/** A callback of one value (a Kotlin lambda class under its obfuscated name). */
typealias C_2 = (Any?) -> Any?
