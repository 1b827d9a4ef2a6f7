package app.state

/** Something that owns a state, read as a whole. */
interface StateOwner {
    val state: Any?
}
