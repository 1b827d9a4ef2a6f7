package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.Modifier

/** A node with one animated value, moved to [target] by SuspendTask kind 10 (ha.NodeAnimations). */
class AnimatedNode(var target: Float) : Modifier.Node() {
    val animatable = Animatable(target)
}
