package settingsui

import androidx.recyclerview.widget.RecyclerView
import bindings.ButtonBinding
import units.UnitOption

/** A section of the units screen: a click on one of its options hands it to [onUnitClick]. */
class SectionViewHolder(val binding: ButtonBinding, val onUnitClick: (UnitOption) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun onClick(option: UnitOption) = onUnitClick(option)
}
