/*
 * Binds the profile setup screen: back and next buttons, a PageIndicatorView and a ViewPager2,
 * under a linear-layout root. Callers get all four through bind, either directly or after inflate
 * builds the layout.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.PageIndicatorView

/** View binding of R.layout.fragment_profile_setup, as the Android build generates it. */
class FragmentProfileSetupBinding private constructor(
    private val rootView: LinearLayout,
    val btnBack: Button,
    val btnNext: Button,
    val pvIndicator: PageIndicatorView,
    val vpProfileSetup: ViewPager2,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupBinding {
            // The root takes its layout params from parent even when it is not attached. This
            // matters when attachToParent is false and the caller adds the root later.
            val root = inflater.inflate(R.layout.fragment_profile_setup, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // btnBack and btnNext share the Button type, so the order of their ids alone decides
            // which field gets which button.
            return FragmentProfileSetupBinding(
                rootView as LinearLayout, required(R.id.btn_back), required(R.id.btn_next), required(R.id.pv_indicator), required(R.id.vp_profile_setup),
            )
        }
    }
}
