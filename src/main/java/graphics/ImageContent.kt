package graphics

/** An image's content as Compose draws it. */
typealias ImageContent = androidx.compose.ui.graphics.painter.Painter
