package delegates

import androidx.fragment.app.Fragment

/** The fragment's NavController, looked up on first use. */
fun createFragmentLazy(fragment: Fragment) = navhost.lazyNavController(fragment)
