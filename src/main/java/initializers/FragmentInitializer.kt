package initializers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** A fragment's lazy value; [kind] 25 (the start-number step): its NavController. */
class FragmentInitializer(val kind: Int, val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = NavHostFragment.findNavController(fragment)
}
