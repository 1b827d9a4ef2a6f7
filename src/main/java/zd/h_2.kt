package zd

/** ktor's TransformRequestBodyContext under its obfuscated name (the receiver of a transformRequestBody handler). */
typealias h_2 = io.ktor.client.plugins.api.TransformRequestBodyContext
