package host

/** A screen that holds its own view models' store. */
typealias OwnerHost = androidx.lifecycle.ViewModelStoreOwner
