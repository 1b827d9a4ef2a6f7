package extrasupply

/** A lambda that produces the creation extras of a view model's owner. */
typealias ExtrasOwnerSupplier = () -> androidx.lifecycle.viewmodel.CreationExtras
