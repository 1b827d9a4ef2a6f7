package app.ui

/** Compose's Modifier under the name its callers use. */
typealias ModifierChain = androidx.compose.ui.Modifier
