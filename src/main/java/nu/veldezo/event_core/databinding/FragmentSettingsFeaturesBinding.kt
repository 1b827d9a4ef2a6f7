/*
 * Binds the settings features screen, a LinearLayout root with a back ImageButton and a
 * RecyclerView. inflate creates the tree without attaching it, optionally adds it to the parent,
 * and returns bind's result.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_settings_features, as the Android build generates it. */
class FragmentSettingsFeaturesBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: ImageButton,
    val recyclerView: RecyclerView,
) : ViewBinding {
    /**
     * Returns the LinearLayout that bind passed in.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSettingsFeaturesBinding {
            val root = inflater.inflate(R.layout.fragment_settings_features, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentSettingsFeaturesBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Both lookups go through required, so a missing back_button or recycler_view throws
            // NullPointerException with the resource name. back_button is checked first.
            return FragmentSettingsFeaturesBinding(rootView as LinearLayout, required(R.id.back_button), required(R.id.recycler_view))
        }
    }
}
