package ownersupply

/** A lambda that produces the owner of a view model's store. */
typealias OwnerSwitchSupplier = () -> androidx.lifecycle.ViewModelStoreOwner
