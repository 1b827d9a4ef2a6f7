package nu.veldezo.event_core.data.model

/**
 * A filter the user can set (e.g. a ranking's class), by its [key]; [type] picks its row in the filter screen,
 * the other fields fill that row (a button's text and the screen it opens, a slider's bounds, a picker's options).
 */
data class FilterOption(
    val key: String,
    val type: FilterType = FilterType.TEXT_INPUT,
    val title: String? = null,
    val placeholder: String? = null,
    val buttonText: String? = null,
    val screenType: FilterScreenType? = null,
    val min: Double? = null,
    val max: Double? = null,
    val options: List<FilterValueOption>? = null,
)

/** A choice of a text picker: shown as [label], stored as [value]. */
data class FilterValueOption(val label: String?, val value: String?)
