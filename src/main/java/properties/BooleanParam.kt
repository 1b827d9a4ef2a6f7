package properties

/** The analytics property of a switch's change: its new value. */
data class BooleanParam(val value: Boolean)
