package J4

/** androidx's ViewBinding under its obfuscated name. */
typealias a_2 = androidx.viewbinding.ViewBinding
