@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material

/** material's Typography file under its obfuscated name: [b] is LocalTypography. */
object U1_2 {
    val b get() = LocalTypography
}
