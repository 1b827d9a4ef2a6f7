package Kd

/** ktor's OutgoingContent.WriteChannelContent under its obfuscated name. */
typealias e_2 = io.ktor.http.content.OutgoingContent.WriteChannelContent
