package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The settings screens' navigation controller, found when first used. */
fun lazyArgsHolder(fragment: Fragment): Lazy<NavController> = lazy { NavHostFragment.findNavController(fragment) }
