package storesupply

/** A lambda that produces a view model's store. */
typealias StoreSwitchSupplier = () -> androidx.lifecycle.ViewModelStore
