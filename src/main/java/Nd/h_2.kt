package Nd

/** ktor's kotlinx.serialization converter under its obfuscated name. */
typealias h_2 = io.ktor.serialization.kotlinx.KotlinxSerializationConverter
