/*
 * Turns the start-number step's already inflated view into its generated binding, through one
 * shared function object.
 */
package profilesetup

import android.view.View
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding

/** Binds the start-number step's view. */
class SetupStartNumberBindingInflater : (View) -> FragmentProfileSetupStartNumberBinding {
    override fun invoke(view: View) = FragmentProfileSetupStartNumberBinding.bind(view)

    /**
     * One instance is enough, since the function holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = SetupStartNumberBindingInflater()
    }
}
