package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_setup_gps, as the Android build generates it. */
class FragmentProfileSetupGpsBinding private constructor(
    private val rootView: LinearLayout,
    val btnImage: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileSetupGpsBinding {
            val root = inflater.inflate(R.layout.fragment_profile_setup_gps, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileSetupGpsBinding {
            val id = R.id.btn_image
            val button = rootView.findViewById<Button>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentProfileSetupGpsBinding(rootView as LinearLayout, button)
        }
    }
}
