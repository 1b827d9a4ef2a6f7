/*
 * Binds an already inflated start-number sheet view to its generated binding; INSTANCE lets
 * callers share one stateless binder.
 */
package startnumber

import android.view.View
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding

/** Binds the start-number sheet's view. */
class StartNumberBindingInflater : (View) -> FragmentProfileStartNumberBottomSheetBinding {
    override fun invoke(view: View) = FragmentProfileStartNumberBottomSheetBinding.bind(view)

    companion object {
        @JvmField
        val INSTANCE = StartNumberBindingInflater()
    }
}
