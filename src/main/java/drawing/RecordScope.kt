package drawing

/** Compose's DrawScope, as a graphics layer's record block receives it. */
typealias RecordScope = androidx.compose.ui.graphics.drawscope.DrawScope
