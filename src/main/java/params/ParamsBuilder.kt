package params

/** The properties of an update click: the update's [title] and the [value] it carries ([kind] picks the event). */
data class ParamsBuilder(val title: String, val kind: Int, val value: Long)
