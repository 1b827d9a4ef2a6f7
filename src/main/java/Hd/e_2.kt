package Hd

/** ktor's ContentType under its obfuscated name. */
typealias e_2 = io.ktor.http.ContentType
