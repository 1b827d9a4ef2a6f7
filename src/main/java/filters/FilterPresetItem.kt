package filters

/** A filter preset in a filter list. */
data class FilterPresetItem(@JvmField val preset: Any)
