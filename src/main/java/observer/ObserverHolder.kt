package observer

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.mutableVectorOf

/**
 * Observers of changed values: each entry collects the values changed for it and hands them to its callback.
 * Changes are queued in [pendingChanges]; [hasPending] moves them into the entries' sets.
 */
class ObserverHolder<T : Any> {
    val lock = Any()
    var dispatching = false
    val observers = mutableVectorOf<ObserverEntry<T>>()
    val pendingChanges = ArrayDeque<Set<T>>()

    companion object {
        /** Moves the queued changes into the entries' sets; true when any were queued. */
        @JvmStatic
        fun <T : Any> hasPending(holder: ObserverHolder<T>): Boolean = synchronized(holder.lock) {
            if (holder.pendingChanges.isEmpty()) return false
            while (holder.pendingChanges.isNotEmpty()) {
                val changes = holder.pendingChanges.removeFirst()
                holder.observers.forEach { entry -> changes.forEach { entry.set.add(it) } }
            }
            true
        }
    }
}

/** One observer: the values changed since its last call and the callback that takes each. */
class ObserverEntry<T : Any>(val set: MutableScatterSet<Any?>, val callback: (Any?) -> Unit)
