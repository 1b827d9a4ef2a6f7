package androidx.lifecycle

/** lifecycle's ViewModelStoreOwner under its R8 name. */
typealias p0_2 = ViewModelStoreOwner
