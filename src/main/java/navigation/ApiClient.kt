package navigation

import androidx.navigation.NavController

/** A screen's navigation as the password screen holds it (ui.password.PasswordClickListener): hands on to [navController]. */
class ApiClient(val navController: NavController) {
    fun goBack() = navController.popBackStack()
}
