package app.databinding

import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.SwitchItem

/** View binding of the filter's toggle row, whose root is the switch item itself ([kind]: the merged binding's index). */
class SwitchItemBinding(private val rootView: SwitchItem, val switchItem: SwitchItem, val kind: Int) : ViewBinding {
    override fun getRoot(): SwitchItem = rootView
}
