package androidx.compose.ui.text

/** LinkAnnotation under its R8 name. */
typealias n_2 = LinkAnnotation
