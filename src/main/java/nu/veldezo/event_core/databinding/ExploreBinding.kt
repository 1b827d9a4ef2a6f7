/*
 * Binds a list screen's social-links RecyclerView from an inflated root. bind throws
 * NullPointerException naming the id if R.id.list_social_links is missing.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of a list screen, as the Android build generates it. */
class ExploreBinding private constructor(
    private val rootView: View,
    val listSocialLinks: RecyclerView,
) : ViewBinding {
    /**
     * Returns the same view bind received.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ExploreBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Only this one child is looked up; other views in the layout stay unbound.
            return ExploreBinding(rootView, required(R.id.list_social_links))
        }
    }
}
