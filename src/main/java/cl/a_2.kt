package cl

/** Koin's Module under its obfuscated name. */
typealias a_2 = org.koin.core.module.Module
