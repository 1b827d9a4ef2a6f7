package items

/** A unit the user can choose: UnitDistance, UnitSpeed or UnitTemperature. */
interface UnitType
