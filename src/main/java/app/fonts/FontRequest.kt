@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.fonts

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

/** ui-text's typeface request (family, weight, style, synthesis, loader cache key) under the name its callers use. */
typealias FontRequest = TypefaceRequest

/** ui-text's font family resolver under the name its callers use. */
typealias FontResolver = FontFamilyResolverImpl
