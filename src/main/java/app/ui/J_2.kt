package app.ui

/** Compose's generic (path) outline under its obfuscated name: [e] is its path. */
typealias J_2 = androidx.compose.ui.graphics.Outline.Generic

val J_2.e get() = path
