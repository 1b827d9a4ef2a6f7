package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/** One-off events of a view model for its screen, [capacity] of them kept until collected. */
class EventEmitter(capacity: Int) : MutableSharedFlow<Any> by MutableSharedFlow(extraBufferCapacity = capacity)
