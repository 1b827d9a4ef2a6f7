package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

/** TextFieldValue under its R8 name; its fields by their R8 names. */
typealias t_2 = TextFieldValue

/** selection */
val t_2.b: TextRange
    get() = selection

/** composition */
val t_2.c: TextRange?
    get() = composition
