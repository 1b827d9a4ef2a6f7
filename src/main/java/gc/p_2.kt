package gc

/** Moshi's JsonAdapter under its obfuscated name. */
typealias p_2 = com.squareup.moshi.JsonAdapter<*>
