package source

/** A lambda that produces the owner of a view model's store (a fragment's ownerProducer). */
typealias OwnerSource = () -> androidx.lifecycle.ViewModelStoreOwner
