package Hd

/** ktor's URLBuilder under its obfuscated name. */
typealias A_2 = io.ktor.http.URLBuilder
