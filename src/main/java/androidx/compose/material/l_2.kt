@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalMaterialApi::class)

package androidx.compose.material

import androidx.compose.foundation.gestures.DragScope

/**
 * The drag scopes of material's and material3's AnchoredDraggableState (one class under R8's merging) under that
 * class's obfuscated name: [b] is the state the scope drags (its outer instance, private in the library, read as it
 * is), [a] which of the two it is (0 material's, 1 material3's).
 */
internal typealias l_2 = DragScope

internal val DragScope.b: Any
    get() = javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(this)!!

internal val DragScope.a: Int get() = if (b is AnchoredDraggableState<*>) 0 else 1
