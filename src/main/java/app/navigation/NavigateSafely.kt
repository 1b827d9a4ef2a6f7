package app.navigation

import androidx.navigation.NavDirections

/** Navigates by [directions] only when the current destination has its action (a second tap during a transition does nothing). */
fun navigateSafely(navController: NavController, directions: NavDirections) {
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
