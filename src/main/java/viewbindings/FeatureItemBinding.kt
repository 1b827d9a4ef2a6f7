/*
 * Holds one feature row's views for adapter code: the check icon, divider and title as fields, and
 * the constraint layout as the root.
 */
package viewbindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of a features screen row (layout 0x7f0d0150). */
class FeatureItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val checkIcon: ImageView,
    @JvmField val divider: View,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
