/*
 * Binds the date-of-birth edit screen, a LinearLayout root with a close action button, a
 * DatePicker, a loader and a save EventButton.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/** View binding of R.layout.fragment_settings_edit_profile_date_of_birth. */
class FragmentSettingsEditProfileDateOfBirthBinding(
    private val rootView: LinearLayout,
    val closeButton: EventActionButton,
    val datePicker: DatePicker,
    val loader: ProgressBar,
    val saveButton: EventButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSettingsEditProfileDateOfBirthBinding(
            view as LinearLayout, view.findViewById(R.id.close_button), view.findViewById(R.id.date_picker),
            view.findViewById(R.id.loader), view.findViewById(R.id.save_button),
        )
    }
}
