package runtime

/** A remembered toggle's state (Compose's MutableState of a Boolean). */
typealias StateHolder = androidx.compose.runtime.MutableState<Boolean>
