/*
 * Binds the follow PIN code screen: a back button, the PIN text, a progress bar, and a keypad held
 * as its own nested binding. bind finds the keypad's view by id and hands it to
 * LayoutPinKeypadBinding.bind, so the keypad's inner views resolve through that binding.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_follow_pin_code, as the Android build generates it. */
class FragmentFollowPinCodeBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: ImageButton,
    val keypad: LayoutPinKeypadBinding,
    val pinCode: TextView,
    val progress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFollowPinCodeBinding {
            val root = inflater.inflate(R.layout.fragment_follow_pin_code, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentFollowPinCodeBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The keypad view must exist before the nested bind runs. If R.id.keypad is absent,
            // the required lookup throws first and the nested binding is never built.
            return FragmentFollowPinCodeBinding(
                rootView as LinearLayout, required(R.id.back_button), LayoutPinKeypadBinding.bind(required(R.id.keypad)),
                required(R.id.pin_code), required(R.id.progress),
            )
        }
    }
}
