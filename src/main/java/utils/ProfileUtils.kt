package utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigation helpers of the profile and participant screens. */
object ProfileUtils {
    fun navigate(controller: NavController, directions: NavDirections) = controller.navigate(directions)
}
