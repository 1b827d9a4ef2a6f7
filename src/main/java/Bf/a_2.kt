package Bf

/** ktor's StringValuesBuilderImpl under its obfuscated name. */
typealias a_2 = io.ktor.util.StringValuesBuilderImpl
