package app.navigation

/** navigation-runtime's NavController and NavInflater under the names the code uses. */
typealias NavController = androidx.navigation.NavController
typealias NavInflater = androidx.navigation.NavInflater
