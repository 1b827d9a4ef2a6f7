package app.scopes

/** Compose's vertical alignment (of the pages in a horizontal pager) under the name its callers use. */
typealias ScopeHandle = androidx.compose.ui.Alignment.Vertical
