@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package g1

/** Compose's Offset under its obfuscated name: [a] is its packed value. */
typealias a_2 = androidx.compose.ui.geometry.Offset

val a_2.a get() = packedValue
