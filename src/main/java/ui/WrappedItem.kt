package ui

/** A list item wrapping its participant [entry]. */
data class WrappedItem(@JvmField val entry: nu.veldezo.event_core.data.model.Participant)
