package extrasupply

/** A lambda that produces a view model's creation extras. */
typealias ExtrasSwitchSupplier = () -> androidx.lifecycle.viewmodel.CreationExtras
