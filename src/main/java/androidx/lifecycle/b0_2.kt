package androidx.lifecycle

/** SavedStateHandle under its R8 name. */
typealias b0_2 = SavedStateHandle
