package nu.veldezo.event_core.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of a layout that is only its root view ([kind] 2: the settings list's space). */
class RootViewBinding(@JvmField val kind: Int, private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
