package navigation

/** Navigation's back-stack entry under the name its callers use. */
typealias NavEntry = androidx.navigation.NavBackStackEntry
