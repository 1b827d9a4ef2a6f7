/*
 * Binds the profile screen: a fragment container for the profile content inside a
 * SwipeRefreshLayout root. bind casts the root to SwipeRefreshLayout and then also looks up
 * swipe_refresh by id for the swipeRefresh field.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile, as the Android build generates it. */
class FragmentProfileBinding private constructor(
    private val rootView: SwipeRefreshLayout,
    val profileContainer: FragmentContainerView,
    val swipeRefresh: SwipeRefreshLayout,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileBinding {
            val root = inflater.inflate(R.layout.fragment_profile, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProfileBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // findViewById tests the view it is called on before that view's children. If the root
            // itself carries swipe_refresh, swipeRefresh is the root object.
            return FragmentProfileBinding(
                rootView as SwipeRefreshLayout, required(R.id.profile_container), required(R.id.swipe_refresh),
            )
        }
    }
}
