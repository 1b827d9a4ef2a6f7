package androidx.lifecycle

/** ViewModel under its R8 name. */
typealias j0_2 = ViewModel
