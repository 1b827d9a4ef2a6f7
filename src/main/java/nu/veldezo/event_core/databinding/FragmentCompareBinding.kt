/*
 * Binds the compare screen: two material buttons, a ComposeView and a fragment container for a
 * map, inside a nested-scroll root. bind fills scrollView with the root itself rather than with a
 * lookup, so root and scrollView are one object.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_compare, as the Android build generates it. */
class FragmentCompareBinding private constructor(
    private val rootView: NestedScrollView,
    val button: MaterialButton,
    val compose: ComposeView,
    val map: FragmentContainerView,
    val other: MaterialButton,
    val scrollView: NestedScrollView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCompareBinding {
            val root = inflater.inflate(R.layout.fragment_compare, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentCompareBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The trailing rootView is accepted as a NestedScrollView only through the smart cast
            // made by the as-cast in the first argument. Removing that cast would stop this call
            // from compiling.
            return FragmentCompareBinding(rootView as NestedScrollView, required(R.id.button), required(R.id.compose),
                required(R.id.map), required(R.id.other), rootView)
        }
    }
}
