package Hd

/** ktor's HttpMethod under its obfuscated name. */
typealias t_2 = io.ktor.http.HttpMethod
