package semantics

/** Compose's semantics receiver under its renamed name. */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
