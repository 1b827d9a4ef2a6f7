/*
 * Maps the contact bottom sheet's description, address, phone, email and website texts and its
 * social links row onto fields. Only bind is offered, so callers inflate the layout themselves.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_contact_bottom_sheet. */
class FragmentContactBottomSheetBinding(
    private val rootView: LinearLayout,
    val textDescription: TextView,
    val textAddress: TextView,
    val buttonPhone: TextView,
    val buttonEmail: TextView,
    val buttonWebsite: TextView,
    val socialLinks: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Uses plain findViewById with no check per id, so a missing view is not reported by its
         * resource name the way the other bindings report it.
         */
        @JvmStatic
        fun bind(view: View) = FragmentContactBottomSheetBinding(
            view as LinearLayout, view.findViewById(R.id.text_description), view.findViewById(R.id.text_address),
            view.findViewById(R.id.button_phone), view.findViewById(R.id.button_email), view.findViewById(R.id.button_website),
            view.findViewById(R.id.social_links),
        )
    }
}
