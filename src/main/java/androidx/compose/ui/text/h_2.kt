package androidx.compose.ui.text

/** AnnotatedString under its R8 name. */
typealias h_2 = AnnotatedString
