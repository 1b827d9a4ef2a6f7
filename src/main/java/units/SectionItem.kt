package units

/** A section of the units screen: its title and its options. */
class SectionItem(val titleRes: Int, val options: List<UnitOption>)
