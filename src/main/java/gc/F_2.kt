package gc

/** Moshi under its obfuscated name. */
typealias F_2 = com.squareup.moshi.Moshi
