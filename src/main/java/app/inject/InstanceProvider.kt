package app.inject

/** A view model's provider in the ViewModel component. */
typealias InstanceProvider = dagger.internal.Provider<*>
