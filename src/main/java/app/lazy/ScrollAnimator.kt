package app.lazy

import app.coroutines.CoroutineBuilders
import app.gestures.FlingPerformer
import app.scrolling.FlingHandler
import app.scrolling.ScrollingScope
import app.viewmodel.FloatStateHolder

/**
 * Performs a fling and, when it ends almost exactly on a page, settles the pager on that page.
 */
class ScrollAnimator(@JvmField val scrollState: FlingPerformer, @JvmField val owner: PagerModel) : FlingHandler {

    override suspend fun fling(scope: ScrollingScope, velocity: Float): Float {
        // Branch 0 of DispatchLambda moves the target page while the fling runs. The scope passed
        // as the third argument is not kept.
        val scrollValue = (scrollState.performFling(scope, velocity, DispatchLambda(0, this, scope)) as Number).toFloat()

        // Only a tiny nonzero leftover offset is snapped. For example, 0.0004 is snapped, while 0
        // or anything from 0.001 up is left as it is.
        if ((owner.scrollPosition.offsetFractionState as FloatStateHolder).current() == 0f ||
            !(Math.abs((owner.scrollPosition.offsetFractionState as FloatStateHolder).current()) < 0.001)) {
            (owner.scrollPosition.offsetFractionState as FloatStateHolder).current()
        } else {
            val currentIndex = owner.currentPage()
            if (owner.scrollableState.isScrolling()) {
                CoroutineBuilders.launchDefault(
                    (owner.layoutInfoState.value as PagerLayoutInfo).coroutineScope,
                    null,
                    null,
                    PagerScrollTask(owner, null, 2),
                    3
                )
            }
            // Settles on the current page with zero offset.
            owner.updatePosition(0f, currentIndex, false)
        }
        // The fling's result is returned unchanged, whether or not snapping happened.
        return scrollValue
    }
}
