package ql

/** Retrofit under its obfuscated name. */
typealias O_2 = retrofit2.Retrofit
