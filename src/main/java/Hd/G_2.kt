package Hd

/** ktor's Url under its obfuscated name. */
typealias G_2 = io.ktor.http.Url
