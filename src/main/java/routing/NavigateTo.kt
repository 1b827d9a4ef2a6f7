package routing

import androidx.navigation.NavController

/** navigation.navigateTo under the package the participant sheet imports. */
fun navigateTo(id: Int, controller: NavController) = navigation.navigateTo(id, controller)
