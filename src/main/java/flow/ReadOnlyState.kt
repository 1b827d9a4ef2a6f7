package flow

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow (kotlinx's asStateFlow). */
class ReadOnlyState<T>(flow: StateFlow<T>) : StateFlow<T> by flow
