/*
 * Temperature units, Celsius or Fahrenheit, typed as items.UnitType.
 */
package nu.veldezo.event_core.data.model

enum class UnitTemperature : items.UnitType {
    CELSIUS,
    FAHRENHEIT
}
