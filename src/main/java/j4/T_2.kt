package j4

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import java.lang.reflect.InvocationTargetException

/** Navigation's Navigator under its obfuscated name: c() is its navigate (no extras), b() its state. */
typealias T_2 = Navigator<NavDestination>

fun Navigator<NavDestination>.c(destination: NavDestination, args: Bundle?, navOptions: NavOptions?): NavDestination? =
    navigate(destination, args, navOptions, null)

// The navigator's state is protected in the library and no public call gives it: it is read as it is (its getter
// throws as it does when the navigator is not attached).
fun Navigator<*>.b(): NavigatorState =
    try {
        Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }.invoke(this) as NavigatorState
    } catch (exception: InvocationTargetException) {
        throw exception.targetException
    }
