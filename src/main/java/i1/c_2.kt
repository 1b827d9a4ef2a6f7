package i1

/** Compose's colour space under its obfuscated name. */
typealias c_2 = androidx.compose.ui.graphics.colorspace.ColorSpace
