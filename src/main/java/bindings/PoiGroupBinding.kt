package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of a point-of-interest group row (layout item_poi_group); [kind] is the R8-merged binding's kind. */
class PoiGroupBinding(
    private val rootView: ConstraintLayout,
    @JvmField val arrow: View,
    @JvmField val divider: View,
    @JvmField val icon: View,
    @JvmField val name: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
