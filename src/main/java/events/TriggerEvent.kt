package events

/** Fires the one-off [event] once for its screen. */
fun triggerEvent(event: ActionChannel) {
    event.postValue(Unit)
}
