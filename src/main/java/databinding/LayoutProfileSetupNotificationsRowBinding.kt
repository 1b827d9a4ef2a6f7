/*
 * Binds one notification setting row: its icon, switch, title and border view, with the root
 * RelativeLayout also serving as the background. inflate builds the row and passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.layout_profile_setup_notifications_row, as the Android build generates it. */
class LayoutProfileSetupNotificationsRowBinding private constructor(
    private val rootView: RelativeLayout,
    val ivIcon: ImageView,
    val rlBackground: RelativeLayout,
    val scSwitch: SwitchCompat,
    val tvTitle: TextView,
    val viewIosBorder: View,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutProfileSetupNotificationsRowBinding {
            // Inflated against parent only for layout params; the row is added to parent only when
            // asked and when parent exists.
            val root = inflater.inflate(R.layout.layout_profile_setup_notifications_row, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LayoutProfileSetupNotificationsRowBinding {
            // Throws NullPointerException with the resource name of any id that is absent.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // rlBackground is the root itself rather than a looked-up child, so the background and
            // the root are the same view.
            return LayoutProfileSetupNotificationsRowBinding(
                rootView as RelativeLayout, required(R.id.iv_icon), rootView, required(R.id.sc_switch), required(R.id.tv_title), required(R.id.view_ios_border),
            )
        }
    }
}
