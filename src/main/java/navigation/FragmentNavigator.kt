package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** A screen's way back: the previous destination of its nav graph. */
class FragmentNavigator(private val fragment: Fragment) {
    fun navigateBack() {
        fragment.findNavController().popBackStack()
    }
}
