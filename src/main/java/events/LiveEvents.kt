package events

/** triggerEvent under the name J_2 kind 12 calls. */
object LiveEvents {
    fun trigger(event: ActionChannel) = triggerEvent(event)
}
