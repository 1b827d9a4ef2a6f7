package icons

import androidx.compose.ui.graphics.drawscope.DrawScope

/** A Canvas's onDraw block (what draws the canvas's picture) under the name its callers use. */
typealias ImageSource = DrawScope.() -> Unit
