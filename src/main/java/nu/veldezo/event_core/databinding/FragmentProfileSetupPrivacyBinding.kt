/*
 * Binds the privacy setup layout, whose LinearLayout root holds a Material button, a Material card
 * view and an image. inflate and bind follow one path: inflate only creates the tree, and bind
 * supplies every typed field.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_privacy, as the Android build generates it. */
class FragmentProfileSetupPrivacyBinding private constructor(
    private val rootView: LinearLayout,
    val btnPrivacySetting: MaterialButton,
    val cvPrivacyPolicy: MaterialCardView,
    val ivImage: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupPrivacyBinding {
            val root = inflater.inflate(R.layout.fragment_profile_setup_privacy, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupPrivacyBinding {
            // V is inferred from the constructor parameter that each call feeds.
            // btn_privacy_setting must therefore resolve to a MaterialButton and cv_privacy_policy
            // to a MaterialCardView; any other class throws ClassCastException at the call.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentProfileSetupPrivacyBinding(
                rootView as LinearLayout, required(R.id.btn_privacy_setting), required(R.id.cv_privacy_policy), required(R.id.iv_image),
            )
        }
    }
}
