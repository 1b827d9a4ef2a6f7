/*
 * Appends the holder to the listener holder's holders through its += operator.
 */
package app.holder

import app.event.ListenerHolder
import app.eventcore.tasks.Unbindable

/** Registers [holder] with [listenerHolder]. */
fun attachHolder(holder: Unbindable, listenerHolder: ListenerHolder) {
    listenerHolder.holders += holder
}
