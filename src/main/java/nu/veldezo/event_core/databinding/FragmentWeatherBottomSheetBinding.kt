/*
 * Binds a LinearLayout bottom sheet with a title text view and a LinearLayout of items. inflate
 * creates the tree and bind resolves both by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_weather_bottom_sheet, as the Android build generates it. */
class FragmentWeatherBottomSheetBinding private constructor(
    private val rootView: LinearLayout,
    val weatherItems: LinearLayout,
    val weatherTitle: TextView,
) : ViewBinding {
    /**
     * Returns the LinearLayout given to bind.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWeatherBottomSheetBinding {
            // False defers attaching to the next line while still letting the parent shape the
            // layout parameters.
            val root = inflater.inflate(R.layout.fragment_weather_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentWeatherBottomSheetBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // weatherItems must be a LinearLayout and weatherTitle a TextView; otherwise the
            // constructor call fails with ClassCastException.
            return FragmentWeatherBottomSheetBinding(rootView as LinearLayout, required(R.id.weather_items), required(R.id.weather_title))
        }
    }
}
