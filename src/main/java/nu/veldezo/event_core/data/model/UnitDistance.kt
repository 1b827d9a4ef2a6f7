/*
 * Distance units to choose from, typed as items.UnitType.
 */
package nu.veldezo.event_core.data.model

enum class UnitDistance : items.UnitType {
    KILOMETERS,
    MILES
}
