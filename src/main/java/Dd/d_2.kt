package Dd

/** ktor's HttpRequestBuilder under its obfuscated name. */
typealias d_2 = io.ktor.client.request.HttpRequestBuilder
