package navigation

/** Navigation's back-stack entry under the name its callers use. */
typealias NavEntry = androidx.navigation.NavBackStackEntry

/** The entry's own view-model factory. */
val NavEntry.entryFactory: androidx.lifecycle.ViewModelProvider.Factory get() = defaultViewModelProviderFactory
