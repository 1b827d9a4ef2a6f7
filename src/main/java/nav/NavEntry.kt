package nav

import androidx.lifecycle.ViewModelProvider

/** The navigation back-stack entry under its other name. */
typealias NavEntry = androidx.navigation.NavBackStackEntry

/** The entry's own view-model factory. */
val NavEntry.defaultFactory: ViewModelProvider.Factory get() = defaultViewModelProviderFactory
