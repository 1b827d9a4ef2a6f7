package initializers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** A fragment's lazy value; [kind] 25 (the start-number step): its NavController; 20 (the GPS step): whether it is the last page. */
class FragmentInitializer(val kind: Int, val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        20 -> fragment.arguments?.getBoolean("extra_is_last_page", false) ?: false
        else -> NavHostFragment.findNavController(fragment)
    }
}
