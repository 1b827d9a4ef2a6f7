/*
 * Gives the event profile screen its followers, QR and scan-QR buttons plus its name, participant
 * and role texts, under a linear-layout root. bind resolves all six by id in constructor order;
 * inflate builds the layout first.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_event, as the Android build generates it. */
class FragmentEventProfileBinding private constructor(
    private val rootView: LinearLayout,
    val btnFollowers: Button,
    val btnQr: Button,
    val btnScanQr: Button,
    val tvName: TextView,
    val tvParticipant: TextView,
    val tvRole: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Returns the binding whether or not it attached the root. When attachToParent is false,
         * the root stays detached until the caller adds it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEventProfileBinding {
            val root = inflater.inflate(R.layout.fragment_profile_event, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentEventProfileBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments are positional, so their order must follow the constructor. Swapping two
            // ids of the same view class would still compile and would bind the wrong views.
            return FragmentEventProfileBinding(
                rootView as LinearLayout, required(R.id.btn_followers), required(R.id.btn_qr), required(R.id.btn_scan_qr), required(R.id.tv_name), required(R.id.tv_participant), required(R.id.tv_role),
            )
        }
    }
}
