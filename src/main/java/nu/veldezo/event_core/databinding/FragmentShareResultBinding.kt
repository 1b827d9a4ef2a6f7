/*
 * Binds the share-result layout. inflate builds the tree, and bind collects the close, next and
 * share buttons, the compose view and the pager into typed fields.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton

/** View binding of R.layout.fragment_share_result, as the Android build generates it. */
class FragmentShareResultBinding private constructor(
    private val rootView: LinearLayout,
    val closeButton: ImageButton,
    val composeView: ComposeView,
    val container: LinearLayout,
    val nextButton: MaterialButton,
    val shareButton: MaterialButton,
    val viewPager: ViewPager2,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root without
     * a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShareResultBinding {
            val root = inflater.inflate(R.layout.fragment_share_result, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentShareResultBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // container is not looked up: it is the root view itself, so container and getRoot()
            // return the same LinearLayout. Lookups run in argument order, so the first missing ID
            // in that order is the one reported.
            return FragmentShareResultBinding(rootView as LinearLayout, required(R.id.close_button), required(R.id.compose_view), rootView as LinearLayout, required(R.id.next_button), required(R.id.share_button), required(R.id.view_pager))
        }
    }
}
