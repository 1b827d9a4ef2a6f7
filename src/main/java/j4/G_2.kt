package j4

/** Navigation's NavController under its obfuscated name. */
typealias G_2 = androidx.navigation.NavController
