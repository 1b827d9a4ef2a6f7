/*
 * Holds the selfie screen's views, including the camera preview, the selfie image layers, the
 * pager with its tab list and the nested selfie options binding. inflate builds the layout and
 * hands it to bind, which leaves all view lookups to SelfieBindingFunction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import selfie.SelfieBindingFunction

/** View binding of R.layout.fragment_selfie, as the Android build generates it; [bind] is SelfieBindingFunction. */
class FragmentSelfieBinding(
    private val rootView: ScrollView,
    val btnClose: EventActionButton,
    val ivSelfie: ImageView,
    val ivSelfieOverlay: ImageView,
    val ivSelfieLogo: ImageView,
    val previewView: PreviewView,
    val layoutSelfieLogo: SelfieOptionsBinding,
    val layoutSelfieOverlaySelection: ConstraintLayout,
    val pbSelfieLoading: ProgressBar,
    val selfieContainer: FrameLayout,
    val selfieViewPager: ViewPager2,
    val selfieViewPagerTabs: RecyclerView,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSelfieBinding {
            // Inflated with parent for layout params but not attached; it is added to parent only
            // when attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.fragment_selfie, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Does no lookups of its own; the result is whatever SelfieBindingFunction builds from
         * rootView.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentSelfieBinding = SelfieBindingFunction(rootView)
    }
}
