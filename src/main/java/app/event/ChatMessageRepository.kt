package app.event

/** A lambda that produces the owner of a view model's store (a fragment's ownerProducer). */
typealias ChatMessageRepository = () -> androidx.lifecycle.ViewModelStoreOwner
