package presets

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.EventFilterPreset

/** The events list's preset chips; a tap (CallbackDispatcher kind 19, the chip's position) applies its preset. */
abstract class FilterPresetAdapter(diffCallback: DiffUtil.ItemCallback<Any>, val onPresetClick: (EventFilterPreset) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    public override fun getItem(position: Int): Any = super.getItem(position)
}
