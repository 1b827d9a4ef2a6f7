package navigation

import androidx.navigation.NavController

/** Navigation in the static form SwitchSupplier calls (destination or action id first). */
object NavigationUtils {
    fun navigate(id: Int, controller: NavController) = navigateTo(id, controller)
}
