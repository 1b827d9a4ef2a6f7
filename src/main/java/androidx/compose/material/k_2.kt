@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalMaterialApi::class)

package androidx.compose.material

/**
 * material's AnchoredDragScope (internal) under its obfuscated name: [a] is the state it drags (the outer instance of
 * AnchoredDraggableState's scope, private in the library, read as it is).
 */
internal typealias k_2 = AnchoredDragScope

internal val AnchoredDragScope.a: AnchoredDraggableState<*>
    get() = javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(this) as AnchoredDraggableState<*>
