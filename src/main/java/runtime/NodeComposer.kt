package runtime

/** Compose runtime's Composer (decompiled output's composer parameter). */
typealias NodeComposer = androidx.compose.runtime.Composer

/** Compose runtime's Composer as decompiled output casts to it (its calls, under other names, are in app.event). */
typealias NodeComposerImpl = androidx.compose.runtime.Composer
