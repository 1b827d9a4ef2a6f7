package j4

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** Navigation's NavBackStackEntry under its obfuscated name: [b] is its destination, b() its arguments. */
typealias m_2 = NavBackStackEntry

val NavBackStackEntry.b: NavDestination get() = destination

fun NavBackStackEntry.b(): Bundle? = arguments
