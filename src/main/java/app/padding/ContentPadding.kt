package app.padding

/** Compose foundation-layout's PaddingValues under the name its callers use. */
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
