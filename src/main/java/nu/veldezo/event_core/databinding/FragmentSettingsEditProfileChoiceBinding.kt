/*
 * Binds the profile-choice edit screen, a LinearLayout root with an EventActionButton close
 * button, a RadioGroup of options, a loader and a country-list button.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton

/** View binding of R.layout.fragment_settings_edit_profile_choice (the gender, country and role screens). */
class FragmentSettingsEditProfileChoiceBinding(
    private val rootView: LinearLayout,
    val closeButton: EventActionButton,
    val options: RadioGroup,
    val loader: ProgressBar,
    val btnCountryList: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * bind casts the view to LinearLayout first, then looks up close_button, options, loader
         * and btn_country_list in that order.
         */
        @JvmStatic
        fun bind(view: View) = FragmentSettingsEditProfileChoiceBinding(
            view as LinearLayout, view.findViewById(R.id.close_button), view.findViewById(R.id.options), view.findViewById(R.id.loader), view.findViewById(R.id.btn_country_list),
        )
    }
}
