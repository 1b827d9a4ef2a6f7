@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalMaterialApi::class)

package androidx.compose.material

import androidx.compose.runtime.MutableFloatState

/**
 * material's AnchoredDraggableState (internal) under its obfuscated name: i() is its newOffsetForDelta; [o] its anchored drag
 * scope, [g] its offset state and [h] its last velocity state are private in the library with no public call that
 * sets them, so they are read as they are.
 */
internal typealias m_2 = AnchoredDraggableState<*>

internal fun AnchoredDraggableState<*>.i(delta: Float): Float = newOffsetForDelta(delta)

internal val AnchoredDraggableState<*>.o: AnchoredDragScope
    get() = AnchoredDraggableState::class.java.getDeclaredField("anchoredDragScope").apply { isAccessible = true }
        .get(this) as AnchoredDragScope

internal val AnchoredDraggableState<*>.g: MutableFloatState
    get() = AnchoredDraggableState::class.java.getDeclaredField("offset\$delegate").apply { isAccessible = true }
        .get(this) as MutableFloatState

internal val AnchoredDraggableState<*>.h: MutableFloatState
    get() = AnchoredDraggableState::class.java.getDeclaredField("lastVelocity\$delegate").apply { isAccessible = true }
        .get(this) as MutableFloatState

/** MutableFloatState's value setter under its obfuscated name. */
internal fun MutableFloatState.j(value: Float) {
    floatValue = value
}
