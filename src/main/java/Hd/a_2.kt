package Hd

import io.ktor.http.encodeURLParameter

/** ktor's URL codecs (CodecsKt) under their obfuscated name: [e] is encodeURLParameter. */
object a_2 {
    fun e(value: String, spaceToPlus: Boolean): String = value.encodeURLParameter(spaceToPlus)
}
