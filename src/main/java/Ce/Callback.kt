package Ce

/** A suspend callback with no argument (Function1 of its continuation once compiled). */
typealias Callback = suspend () -> Any?
