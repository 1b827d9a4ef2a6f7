package lazies

import androidx.fragment.app.Fragment

/** A fragment's lazies: [create] is its NavController, looked up on first use. */
object FragmentLazies {
    fun create(fragment: Fragment) = navhost.lazyNavController(fragment)
}
