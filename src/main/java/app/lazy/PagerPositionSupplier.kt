package app.lazy

import app.viewmodel.FloatStateHolder

import kotlin.jvm.internal.Lambda

class PagerPositionSupplier(@JvmField val owner: PagerModel, @JvmField val index: Int) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        return when (index) {
            // Indexes 0 and 1 both supply pageIndex().
            0 -> owner.pageIndex()
            1 -> owner.pageIndex()
            2 -> when {
                // While scrolling, the settled page is reported. Otherwise the current page is.
                owner.scrollableState.isScrolling() -> owner.settledPageState.current()
                else -> owner.currentPage()
            }
            else -> with(owner){
                // While scrolling, prefer an explicit target page; otherwise move on once the offset passes the threshold
                val suppliedIndex = when {
                    scrollableState.isScrolling() -> {
                        // A target page of -1 means no target is set, so the offset threshold
                        // decides instead. For example, with a 1000 px page and a 400 px minimum
                        // fling distance, the threshold is min(400, 500) / 1000 = 0.4. An offset
                        // of 0.45 then moves to anchorPage + 1 if moving forward.
                        if (targetPageState.current() != -1) targetPageState.current() else
                            if (Math.abs((scrollPosition.offsetFractionState as FloatStateHolder).current()) >=
                                Math.abs(Math.min(density.toPx(PagerThresholds.minFlingDistance), owner.pageSize() / 2f) / owner.pageSize()))
                                (if (movingForwardState.value as Boolean) anchorPage + 1 else anchorPage)
                            else currentPage()
                    }
                    else -> owner.currentPage()
                }

                // The supplied page always passes through clampPage.
                owner.clampPage(suppliedIndex)
            }
        }
    }
}
