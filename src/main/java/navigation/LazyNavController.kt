package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** The fragment's NavController, looked up on first use. */
fun Fragment.lazyNavController() = lazy { NavHostFragment.findNavController(this) }
