package androidx.lifecycle

/** LifecycleOwner under its obfuscated name. */
typealias A_2 = LifecycleOwner
