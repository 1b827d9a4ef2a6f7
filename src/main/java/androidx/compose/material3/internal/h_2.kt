@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3.internal

import androidx.compose.runtime.MutableFloatState

/**
 * material3's AnchoredDragScope (internal) under its obfuscated name: [a] is the state it drags (the outer instance
 * of AnchoredDraggableState's scope). On material3's AnchoredDraggableState, h() is its newOffsetForDelta; [o] its
 * anchored drag scope, [g] its offset state and [h] its last velocity state are private in the library with no
 * public call that sets them, so they are read as they are.
 */
internal typealias h_2 = AnchoredDragScope

internal val AnchoredDragScope.a: AnchoredDraggableState<*>
    get() = javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(this) as AnchoredDraggableState<*>

internal fun AnchoredDraggableState<*>.h(delta: Float): Float = newOffsetForDelta(delta)

internal val AnchoredDraggableState<*>.o: AnchoredDragScope
    get() = AnchoredDraggableState::class.java.getDeclaredField("anchoredDragScope").apply { isAccessible = true }
        .get(this) as AnchoredDragScope

internal val AnchoredDraggableState<*>.g: MutableFloatState
    get() = AnchoredDraggableState::class.java.getDeclaredField("offset\$delegate").apply { isAccessible = true }
        .get(this) as MutableFloatState

internal val AnchoredDraggableState<*>.h: MutableFloatState
    get() = AnchoredDraggableState::class.java.getDeclaredField("lastVelocity\$delegate").apply { isAccessible = true }
        .get(this) as MutableFloatState
