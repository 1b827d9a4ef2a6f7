package Ud

/** ktor's TypeInfo under its obfuscated name. */
typealias a_2 = io.ktor.util.reflect.TypeInfo
