/*
 * Binds the race finish dialog, a LinearLayout root with name and result text views and an
 * EventButton.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton

/** View binding of R.layout.fragment_race_finish_dialog. */
class FragmentRaceFinishDialogBinding(
    private val rootView: LinearLayout,
    val textName: TextView,
    val textResult: TextView,
    val button: EventButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Each child is looked up with plain findViewById, not through a required helper. The root
         * is cast first, so a root that is not a LinearLayout throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentRaceFinishDialogBinding(
            view as LinearLayout, view.findViewById(R.id.text_name), view.findViewById(R.id.text_result), view.findViewById(R.id.button),
        )
    }
}
