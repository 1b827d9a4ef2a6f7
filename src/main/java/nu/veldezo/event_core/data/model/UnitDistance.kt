package nu.veldezo.event_core.data.model

enum class UnitDistance {
    KILOMETERS,
    MILES
}
