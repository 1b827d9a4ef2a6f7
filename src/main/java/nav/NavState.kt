package nav

/** The navigator's back-stack state under its other name. */
typealias NavState = androidx.navigation.NavigatorState
