package Kd

/** ktor's ChannelWriterContent (a body written by a block into the request's channel) under its obfuscated name. */
typealias a_2 = io.ktor.http.content.ChannelWriterContent
