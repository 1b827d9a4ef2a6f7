package androidx.compose.ui.node

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The scope a draw modifier draws in, under its obfuscated name: [b] is drawContent. */
typealias G_2 = ContentDrawScope

fun G_2.b() = drawContent()
