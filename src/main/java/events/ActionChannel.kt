package events

import kotlinx.coroutines.channels.Channel

/** A view model's one-off actions for its screen, buffered up to [capacity]. */
class ActionChannel(capacity: Int) : Channel<Any?> by Channel(capacity)
