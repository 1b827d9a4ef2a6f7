@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package g1

/** Compose's Offset under its obfuscated name: [a] is its packed value. */
typealias a_2 = androidx.compose.ui.geometry.Offset

val a_2.a get() = packedValue

/** Offset.copy under its obfuscated name: [mask] 1 keeps x and sets y to [value], 2 keeps y and sets x. */
fun androidx.compose.ui.geometry.Offset.Companion.a(packed: Long, value: Float, mask: Int): Long {
    val offset = a_2(packed)
    return if (mask and 1 != 0) offset.copy(y = value).packedValue else offset.copy(x = value).packedValue
}

/** Offset.times under its obfuscated name: the offset [packed] scaled by [operand]. */
fun androidx.compose.ui.geometry.Offset.Companion.i(operand: Float, packed: Long): Long = (a_2(packed) * operand).packedValue
