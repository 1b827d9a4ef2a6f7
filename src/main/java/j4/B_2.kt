package j4

import android.os.Bundle
import androidx.navigation.NavDestination

/** Navigation's NavDestination under its obfuscated name: [h] is its id, [f] its addInDefaultArgs. */
typealias B_2 = NavDestination

val NavDestination.h: Int get() = id

fun NavDestination.f(args: Bundle?): Bundle? = addInDefaultArgs(args)
