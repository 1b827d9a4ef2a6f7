package notifications

import kotlinx.coroutines.flow.Flow

/** The in-app notifications a screen shows: [events] is the stream of them, collected into the screen's state. */
class NotificationCenter(val events: Flow<Any?>)
