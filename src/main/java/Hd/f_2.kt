package Hd

/** ktor's ContentTypeMatcher under its obfuscated name. */
typealias f_2 = io.ktor.http.ContentTypeMatcher
