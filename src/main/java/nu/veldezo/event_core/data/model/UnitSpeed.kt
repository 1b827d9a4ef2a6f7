/*
 * Speed units, kilometres or miles per hour, as items.UnitType.
 */
package nu.veldezo.event_core.data.model

enum class UnitSpeed : items.UnitType {
    KILOMETERS_PER_HOUR,
    MILES_PER_HOUR
}
