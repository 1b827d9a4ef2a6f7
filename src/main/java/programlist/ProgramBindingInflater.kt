/*
 * Binds the program sheet's already inflated view to its generated binding, through one stateless
 * shared instance.
 */
package programlist

import android.view.View
import nu.veldezo.event_core.databinding.FragmentProgramBottomSheetBinding

/** The program sheet's binding from its view (FragmentProgramBottomSheetBinding::bind). */
class ProgramBindingInflater : (View) -> FragmentProgramBottomSheetBinding {
    override fun invoke(view: View) = FragmentProgramBottomSheetBinding.bind(view)

    companion object {
        // JvmField exposes INSTANCE to Java as a plain static field.
        @JvmField val INSTANCE = ProgramBindingInflater()
    }
}
