@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.foundation.gestures.UpdatableAnimationState

/** foundation's UpdatableAnimationState (internal) under its obfuscated name: [e] is its value. */
internal typealias J0 = UpdatableAnimationState

internal var UpdatableAnimationState.e: Float
    get() = value
    set(newValue) {
        value = newValue
    }
