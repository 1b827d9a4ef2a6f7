package q6

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** NavHostFragment's static findNavController under its obfuscated name (a fragment's lazy NavController). */
object t_2 {
    fun o(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
