package j4

/** Navigation's NavOptions under its obfuscated name. */
typealias I_2 = androidx.navigation.NavOptions
