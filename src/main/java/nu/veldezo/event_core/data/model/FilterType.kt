package nu.veldezo.event_core.data.model

/** The kind of row a filter option is set with (FilterAdapter's view types, by ordinal). */
enum class FilterType { BUTTON, DATE_PICKER, RANGE_SLIDER, SLIDER, TEXT_INPUT, TEXT_PICKER, TOGGLE }
