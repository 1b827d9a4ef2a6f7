/*
 * Navigates the controller to a destination or action id.
 */
package navigation

import androidx.navigation.NavController

fun navigateTo(id: Int, controller: NavController) = controller.navigate(id)
