package modifier

/** Compose's Modifier under the name its callers use. */
typealias UiModifier = androidx.compose.ui.Modifier
