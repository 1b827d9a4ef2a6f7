package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of a point-of-interest row (layout item_poi); [kind] is the R8-merged binding's kind. */
class PoiBinding(
    private val rootView: ConstraintLayout,
    @JvmField val divider: View,
    @JvmField val subtitle: View,
    @JvmField val title: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
