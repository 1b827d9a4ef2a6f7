package presets

import nu.veldezo.event_core.data.model.EventFilterPreset

/** A chip of the events list's presets: the preset ([value]) and whether it is the one applied. */
data class FilterPresetItem(val value: EventFilterPreset, val isSelected: Boolean)
