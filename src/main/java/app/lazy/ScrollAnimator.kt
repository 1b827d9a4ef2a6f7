package app.lazy

import app.gestures.FlingPerformer
import app.scrolling.FlingHandler
import app.scrolling.ScrollingScope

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
        if (owner.currentPageOffsetFraction == 0f ||
            !(Math.abs(owner.currentPageOffsetFraction) < 0.001)) {
            owner.currentPageOffsetFraction
        } else {
            val currentIndex = owner.currentPage()
            // Settles on the current page with zero offset (PagerState.requestScrollToPage: a running scroll is
            // stopped in the layout's scope first; its scroll position and state are private in the library).
            owner.requestScrollToPage(currentIndex)
        }
        // The fling's result is returned unchanged, whether or not snapping happened.
        return scrollValue
    }
}
