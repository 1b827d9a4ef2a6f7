package j4

/** Navigation's NavOptionsBuilder under its obfuscated name. */
typealias J_2 = androidx.navigation.NavOptionsBuilder
