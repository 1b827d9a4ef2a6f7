package runtime

/** A key joined with its data key. */
data class CompositeKey(val key: Any, val dataKey: Any?)
