/*
 * Holds the appearance settings screen's input, close button and container; it is only a holder
 * and does no lookups itself.
 */
package databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventInput

/** View binding of R.layout.fragment_settings_appearance (bound by settings.appearance.BindingFunction). */
class FragmentSettingsAppearanceBinding(
    private val rootView: LinearLayout,
    val input: EventInput,
    val closeButton: EventActionButton,
    val container: LinearLayout,
) : ViewBinding {
    /**
     * Returns the LinearLayout given at construction.
     */
    override fun getRoot(): LinearLayout = rootView
}
