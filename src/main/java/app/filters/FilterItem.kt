package app.filters

import nu.veldezo.event_core.data.model.FilterOption

/** A filter row: the option and its selected value (null when none). */
data class FilterItem(val option: FilterOption, val value: String?)
