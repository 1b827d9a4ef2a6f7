package app.nested

/** Compose's NestedScrollConnection under the name its callers use. */
typealias NestedScrollConnector = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
