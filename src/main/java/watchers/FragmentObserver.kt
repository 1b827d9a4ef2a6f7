package watchers

/** The screens' merged observer under another name. */
typealias FragmentObserver = observers.FragmentObserver
