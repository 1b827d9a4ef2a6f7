package j4

/** Navigation's NavGraph under its obfuscated name. */
typealias E_2 = androidx.navigation.NavGraph
