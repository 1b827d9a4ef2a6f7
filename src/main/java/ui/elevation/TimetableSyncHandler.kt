package ui.elevation

/** A lambda that produces the owner of a view model's store (a fragment's ownerProducer). */
typealias TimetableSyncHandler = () -> androidx.lifecycle.ViewModelStoreOwner
