package urlencoding

/**
 * The byte sets and escape of URL encoding (ktor keeps its own private): letters and digits are safe, and
 * "-", ".", "_" and "~" allowed as they are; any other byte is written as "%XX".
 */
object UrlEncoding {
    val safeBytes: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()
    val allowedSymbols: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

    fun percentEncode(value: Byte): String = "%" + "%02X".format(value.toInt() and 0xff)
}
