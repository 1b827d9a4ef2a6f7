package layout

/** Compose foundation's RowScope under a renamed package. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
