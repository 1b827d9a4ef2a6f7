package profile

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigation steps the screens share. */
object ProfileUtils {
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)

    /** Navigates, ignoring an action the current destination does not have (e.g. a second tap while leaving). */
    @JvmStatic
    fun navigateSafe(navController: NavController, directions: NavDirections) {
        try {
            navController.navigate(directions)
        } catch (e: IllegalArgumentException) {
            vl.a_2.a.c("navigation ignored: %s", e.message)
        }
    }
}
