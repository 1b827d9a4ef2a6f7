package supplier

/** A lambda that produces the owner of a view model's store (a fragment's ownerProducer). */
typealias OwnerSupplier = () -> androidx.lifecycle.ViewModelStoreOwner
