package extensions

import androidx.fragment.app.Fragment

/** The fragment's NavController, looked up on first use (navhost.lazyNavController as an extension). */
fun Fragment.lazyNavController() = navhost.lazyNavController(this)
