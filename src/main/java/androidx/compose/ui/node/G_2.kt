package androidx.compose.ui.node

/**
 * Compose UI's LayoutNodeDrawScope under its R8 name (internal in the library: named by the public
 * ContentDrawScope it implements, the type the real layer-record lambdas capture); b is drawContent.
 */
typealias G_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
