/*
 * Binds the email validation layout: a resend button, a close button, and text views for the
 * address and the status. inflate and bind end in the same place; inflate only adds building the
 * tree and, optionally, attaching it to parent.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_email_validation, as the Android build generates it. */
class FragmentEmailValidationBinding private constructor(
    private val rootView: LinearLayout,
    val btnResend: Button,
    val closeButton: ImageButton,
    val tvEmail: TextView,
    val tvStatus: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java callers call inflate on the class itself rather than through the
         * companion instance.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEmailValidationBinding {
            val root = inflater.inflate(R.layout.fragment_email_validation, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentEmailValidationBinding {
            // A missing id ends binding with a NullPointerException that names the resource. For
            // example, a layout without tv_status fails after the first three views resolve.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentEmailValidationBinding(
                rootView as LinearLayout, required(R.id.btn_resend), required(R.id.close_button), required(R.id.tv_email), required(R.id.tv_status),
            )
        }
    }
}
