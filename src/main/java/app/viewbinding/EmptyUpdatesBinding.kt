package app.viewbinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventButton

/** View binding of the timeline's "no updates" row (R.layout 0x7f0d016e); [kind] is the merged binding's index. */
class EmptyUpdatesBinding(val kind: Int, val rootView: FrameLayout, val button: EventButton) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
