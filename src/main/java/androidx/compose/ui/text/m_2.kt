package androidx.compose.ui.text

/** LinkAnnotation.Url under its R8 name. */
typealias m_2 = LinkAnnotation.Url

/** url */
val m_2.a: String
    get() = url
