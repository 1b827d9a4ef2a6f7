package O0

import androidx.compose.runtime.MutableState

/** Compose's MutableState under its obfuscated name. */
typealias X_2<T> = MutableState<T>
