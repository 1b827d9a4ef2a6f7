package app.ui.compose2

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/**
 * foundation's ScrollingContainerNode, reached through the public node interface it implements (the class is
 * file-private in the library). [factory] is the overscroll factory it read from LocalOverscrollFactory and [effect] the
 * effect made from it: its private fields localOverscrollFactory and localOverscrollFactoryCreatedOverscrollEffect,
 * reached as they are.
 */
typealias EffectNode = CompositionLocalConsumerModifierNode

private fun EffectNode.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

var EffectNode.factory: OverscrollFactory?
    get() = field("localOverscrollFactory").get(this) as OverscrollFactory?
    set(value) = field("localOverscrollFactory").set(this, value)

var EffectNode.effect: OverscrollEffect?
    get() = field("localOverscrollFactoryCreatedOverscrollEffect").get(this) as OverscrollEffect?
    set(value) = field("localOverscrollFactoryCreatedOverscrollEffect").set(this, value)
