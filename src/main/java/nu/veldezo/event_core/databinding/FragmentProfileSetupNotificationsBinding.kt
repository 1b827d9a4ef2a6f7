/*
 * Binds the notification setup layout: a save button, a text view and two included rows that each
 * get their own row binding. bind resolves the include roots by ID and wraps each one in
 * LayoutProfileSetupNotificationsRowBinding, so one row type serves both the general row and the
 * live-tracking row.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import databinding.LayoutProfileSetupNotificationsRowBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_notifications, as the Android build generates it. */
class FragmentProfileSetupNotificationsBinding private constructor(
    private val rootView: LinearLayout,
    val btnSave: Button,
    val rowGeneral: LayoutProfileSetupNotificationsRowBinding,
    val rowLiveTracking: LayoutProfileSetupNotificationsRowBinding,
    val tvAvailableNotifications: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupNotificationsBinding {
            val root = inflater.inflate(R.layout.fragment_profile_setup_notifications, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupNotificationsBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // row_general and row_live_tracking must be the IDs of the included rows' roots.
            // required finds each one and passes it to the row binding's bind, so a missing row
            // fails here, before any row binding is built.
            return FragmentProfileSetupNotificationsBinding(
                rootView as LinearLayout, required(R.id.btn_save), LayoutProfileSetupNotificationsRowBinding.bind(required(R.id.row_general)), LayoutProfileSetupNotificationsRowBinding.bind(required(R.id.row_live_tracking)), required(R.id.tv_available_notifications),
            )
        }
    }
}
