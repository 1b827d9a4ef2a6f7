package Yf

import kotlinx.coroutines.flow.SharingStarted

/** kotlinx.coroutines' SharingStarted companion under its obfuscated name; a(mask) is WhileSubscribed with its defaults. */
object X_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(defaultsMask: Int): SharingStarted = SharingStarted.WhileSubscribed()
}
