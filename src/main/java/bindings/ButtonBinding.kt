package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/** A titled container ([kind] 7: a section of the units screen, its options in [container]). */
class ButtonBinding(private val rootView: View, @JvmField val title: View, @JvmField val container: View, @JvmField val kind: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
