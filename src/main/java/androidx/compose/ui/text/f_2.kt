package androidx.compose.ui.text

/** AnnotatedString.Range under its R8 name. */
typealias f_2 = AnnotatedString.Range<*>

/** item */
val f_2.a: Any?
    get() = item
