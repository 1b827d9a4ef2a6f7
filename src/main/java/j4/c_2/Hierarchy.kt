// j4.c_2 is a package here (not a class) so that no class j4.c_2 stands beside j4.C_2.
package j4.c_2

import androidx.navigation.NavDestination

/** The step of NavDestination.hierarchy (each destination's parent) under its obfuscated name. */
val f: (NavDestination) -> NavDestination? = { it.parent }
