package el

/** Koin's StringQualifier under its obfuscated name. */
typealias a_2 = org.koin.core.qualifier.StringQualifier
