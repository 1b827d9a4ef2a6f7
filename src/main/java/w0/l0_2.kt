@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package w0

/** foundation-layout's window insets holder (internal) under its obfuscated name. */
internal typealias l0_2 = androidx.compose.foundation.layout.WindowInsetsHolder
