package helpers

import units.TextUnits

/** Compose sizes in compiled form. */
object ComposeHelpers {
    /** [size] sp, packed. */
    fun textSize(size: Int): Long = TextUnits.fromInt(size)
}
