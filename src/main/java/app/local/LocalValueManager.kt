@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.local

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.BackwardsCompatNode

/**
 * Compose UI's ModifierLocalManager and its ModifierLocal keys under the names their callers use. The pending lists,
 * the invalidated flag and the consumer walk are private in the library: they are reached as they are.
 */
internal typealias LocalValueManager = ModifierLocalManager

internal typealias LocalKey = ModifierLocal<*>

private fun managerField(name: String) = ModifierLocalManager::class.java.getDeclaredField(name).apply { isAccessible = true }

/** The providers inserted or updated since the last pass (inserted). */
internal val LocalValueManager.addedNodes: MutableVector<Any?>
    get() = managerField("inserted").get(this) as MutableVector<Any?>

/** The keys of [addedNodes], entry for entry (insertedLocal). */
internal val LocalValueManager.addedKeys: MutableVector<Any?>
    get() = managerField("insertedLocal").get(this) as MutableVector<Any?>

/** The layout nodes whose providers were removed (removed). */
internal val LocalValueManager.removedLayouts: MutableVector<Any?>
    get() = managerField("removed").get(this) as MutableVector<Any?>

/** The keys of [removedLayouts], entry for entry (removedLocal). */
internal val LocalValueManager.removedKeys: MutableVector<Any?>
    get() = managerField("removedLocal").get(this) as MutableVector<Any?>

/** Whether a pass is scheduled on the owner (invalidated). */
internal var LocalValueManager.updatePending: Boolean
    get() = managerField("invalidated").getBoolean(this)
    set(value) = managerField("invalidated").setBoolean(this, value)

/** Adds to [toUpdate] the consumers under [node] that read [key] (invalidateConsumersOfNodeForKey). */
internal fun LocalValueManager.invalidateConsumers(node: Modifier.Node, key: LocalKey, toUpdate: MutableSet<BackwardsCompatNode>) {
    ModifierLocalManager::class.java
        .getDeclaredMethod("invalidateConsumersOfNodeForKey", Modifier.Node::class.java, ModifierLocal::class.java, Set::class.java)
        .apply { isAccessible = true }.invoke(this, node, key, toUpdate)
}
