package navhost

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** The fragment's NavController, looked up on first use. */
fun lazyNavController(fragment: Fragment) = lazy { NavHostFragment.findNavController(fragment) }
