package databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of a search field (its search and clear icons), as the Android build generates it. */
class SearchInputBinding private constructor(
    private val rootView: View,
    val clearIconImageView: ImageView,
    val iconImageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SearchInputBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SearchInputBinding(rootView, required(R.id.clear_icon_image_view), required(R.id.icon_image_view))
        }
    }
}
