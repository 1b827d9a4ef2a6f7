package units

/** One choosable unit of a units section: its title and the unit (UnitDistance, UnitSpeed or UnitTemperature). */
class UnitOption(val titleRes: Int, val unit: Any)
