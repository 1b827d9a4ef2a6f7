package app.event

import app.eventcore.tasks.Unbindable

/** The rows registered with a list (app.holder.attachHolder), so the list can let them all go together. */
class ListenerHolder {
    val holders = mutableSetOf<Unbindable>()
}
