package filters

/** A filter preset in a filter list (NotificationDiffCallback compares them), under the name its readers use. */
typealias FilterPresetItem = presets.FilterPresetItem
