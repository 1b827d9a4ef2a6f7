package contexts

/** A context in another theme (AppCompat's ContextThemeWrapper). */
typealias ThemedContext = androidx.appcompat.view.ContextThemeWrapper
