package nu.veldezo.event_core.data.model

/** The screen a button filter opens to choose its value. */
enum class FilterScreenType { COUNTRIES }
