/*
 * A zero-argument function object that selects one action by caseIndex and applies it to receiver,
 * cast to whatever type that case needs. Many indices simply forward to a wrapped function or a
 * nested ProxyFunction. Some return the receiver itself or read one property from it. The rest
 * perform side effects on the receiver and return Unit. Pairing an index with a receiver of
 * another type fails with ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose2

import androidx.compose.foundation.LocalOverscrollFactory as LocalEffectFactory
import androidx.compose.foundation.OverscrollFactory as EffectFactory
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.F
import androidx.compose.ui.node.Q0
import androidx.compose.ui.node.f
import androidx.compose.ui.node.currentValueOf
import chathandler.ChatMessageHandler
import app.convert.ValueConverter
import kotlinx.coroutines.flow.StateFlow as ValueFlow
import app.item.ItemHolder
import app.item.ItemProvider
import app.local.LocalKey
import app.local.LocalValueManager
import app.local.addedKeys
import app.local.addedNodes
import app.local.invalidateConsumers
import app.local.removedKeys
import app.local.removedLayouts
import app.local.updatePending
import app.query.QueryEntity
import androidx.compose.ui.platform.AndroidPlatformTextInputSession as ScopeHolder
import app.scope.ValueSlot
import app.source.QuerySource
import app.state.StateOwner
import app.value.ValueState
import app.viewmodel.ValueHolder
import java.util.HashSet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment

class ProxyFunction(
    val caseIndex: Int,
    val receiver: Any
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return ValueConverter.convert((receiver as ValueHolder).value)
            1 -> {
                // Reads the overscroll factory provided at the node's position and stores it on
                // the node, then stores the effect it creates, or null when no factory is
                // provided.
                val node = receiver as EffectNode
                val traversable = node.currentValueOf(LocalEffectFactory)
                val factory = (traversable as EffectFactory?).also { node.factory = it }
                factory?.createOverscrollEffect().also { node.effect = it }
                return Unit
            }
            // Indices 2, 7, 8, 13, 17, 23, 28 and any unlisted index invoke receiver as a plain
            // function and return its result.
            2 -> return (receiver as () -> Any?).invoke()
            3 -> return receiver as RaceListBottomSheetFragment
            // Indices 4, 6, 15 and 20 delegate to a nested ProxyFunction, so the result is
            // whatever that instance's own case yields.
            4 -> return (receiver as ProxyFunction).invoke()
            5 -> return receiver as ExploreFragment
            6 -> return (receiver as ProxyFunction).invoke()
            7 -> return (receiver as () -> Any?).invoke()
            8 -> return (receiver as () -> Any?).invoke()
            9 -> return (receiver as ValueFlow<*>).value
            10 -> return (receiver as StateOwner).state
            11 -> return (receiver as ItemHolder).item
            12 -> return (receiver as ItemProvider).provide()
            13 -> return (receiver as () -> Any?).invoke()
            14 -> return receiver as FollowersFragment
            15 -> return (receiver as ProxyFunction).invoke()
            16 -> {
                val entity = receiver as QueryEntity
                // The entity builds its query first; then its source, cast to QuerySource, runs
                // that query, and that result is returned.
                val query = entity.query()
                return (entity.source as QuerySource).run(query)
            }
            17 -> return (receiver as () -> Any?).invoke()
            18 -> {
                val entity = receiver as ValueState
                val value = entity.current.get()
                // The second component is always null here.
                return Pair(value, null)
            }
            19 -> return receiver as RouteMapFragment
            20 -> return (receiver as ProxyFunction).invoke()
            21 -> {
                // Drains two pairs of parallel lists held by the manager: removedLayouts with
                // removedKeys, then addedNodes with addedKeys, where entry i of one list belongs
                // with entry i of the other.
                val manager = receiver as LocalValueManager
                val prevRoot = manager.addedKeys
                val currentRoot = manager.addedNodes
                val remeasureAndRelayoutIfNeeded = manager.removedKeys
                // Clears the pending flag first; the drain below then empties every list it reads.
                manager.updatePending = false

                // A set, so a node reached through several keys is collected and handled once.
                val rootsToMeasureAndRelayout = HashSet<androidx.compose.ui.node.c_2>()

                val visitedNodes = manager.removedLayouts
                val removedItems = visitedNodes.content
                val removedCount = visitedNodes.size
                for (index in 0 until removedCount) {
                    val layoutNode = removedItems[index] as androidx.compose.ui.node.E_2
                    val key = remeasureAndRelayoutIfNeeded.content[index] as LocalKey
                    val head = layoutNode.F.f as Modifier.Node
                    // Detached nodes are skipped, but their entries are still discarded by the
                    // clear calls below.
                    if (head.isAttached) {
                        manager.invalidateConsumers(head, key, rootsToMeasureAndRelayout)
                    }
                }
                visitedNodes.clear()
                remeasureAndRelayoutIfNeeded.clear()
                val addedItems = currentRoot.content
                val addedCount = currentRoot.size
                for (index in 0 until addedCount) {
                    val node: Modifier.Node = addedItems[index] as androidx.compose.ui.node.c_2
                    val key = prevRoot.content[index] as LocalKey
                    if (node.isAttached) {
                        manager.invalidateConsumers(node, key, rootsToMeasureAndRelayout)
                    }
                }
                currentRoot.clear()
                prevRoot.clear()

                // Runs Q0 once per collected node, only after both pairs of lists have been
                // processed.
                rootsToMeasureAndRelayout.forEach { node ->
                    node.Q0()
                }
                return Unit
            }
            // Returns the fragment's arguments Bundle, and throws IllegalStateException naming the
            // fragment when it has none.
            22 -> return (receiver as ImageOverlayFragment).let { it.arguments ?: throw IllegalStateException("Fragment $it has null arguments") }
            23 -> return (receiver as () -> Any?).invoke()
            24 -> {
                val channelViewModel = (receiver as ChatMessageHandler).chatViewModel
                channelViewModel.triggered.value = true
                return Unit
            }
            25 -> {
                val list = receiver as ScopeHolder
                // Cancels the session as a coroutine scope with no cause.
                list.cancel(null)
                return Unit
            }
            26 -> {
                (receiver as ValueSlot).value = null
                return Unit
            }
            27 -> {
                ((receiver as kotlin.jvm.internal.Ref.ObjectRef<*>).element as () -> Any?).invoke()
                return Unit
            }
            28 -> return (receiver as () -> Any?).invoke()
            else -> return (receiver as () -> Any?).invoke()
        }
    }
}
