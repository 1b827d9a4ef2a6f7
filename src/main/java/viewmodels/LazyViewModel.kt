package viewmodels

/** Lifecycle's ViewModelLazy under its other name. */
typealias LazyViewModel<VM> = androidx.lifecycle.ViewModelLazy<VM>
