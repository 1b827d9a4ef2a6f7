package state

import androidx.compose.runtime.State

/** Compose's State under the name its callers use. */
typealias StateHolder = State<Any?>
