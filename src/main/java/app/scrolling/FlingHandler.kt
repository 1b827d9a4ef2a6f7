package app.scrolling

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

/** Compose foundation's scroll scope under the name its callers use. */
typealias ScrollingScope = ScrollScope

/** Compose foundation's FlingBehavior, its fling written with the scope as its first argument. */
interface FlingHandler : FlingBehavior {
    suspend fun fling(scope: ScrollingScope, velocity: Float): Float

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = fling(this, initialVelocity)
}
