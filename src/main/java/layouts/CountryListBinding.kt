package layouts

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventButton

/** View binding of the overview's country block (layout 0x7f0d00ff; [kind] is the merged binding's index). */
class CountryListBinding(
    private val rootView: ConstraintLayout,
    val button: EventButton,
    val divider: View,
    val container: LinearLayout,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
