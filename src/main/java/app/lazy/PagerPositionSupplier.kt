package app.lazy

import kotlin.jvm.internal.Lambda

class PagerPositionSupplier(@JvmField val owner: PagerModel, @JvmField val index: Int) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        return when (index) {
            // Indexes 0 and 1 both supply pageIndex() (the page count).
            0 -> owner.pageCount
            1 -> owner.pageCount
            // While scrolling, the settled page is reported. Otherwise the current page is
            // (PagerState.settledPage: its settled page state is private).
            2 -> owner.settledPage
            // While scrolling, an explicit target page, else the next page once the offset passes
            // the fling threshold; otherwise the current page; clamped to the pages
            // (PagerState.targetPage: its target page state is private).
            else -> owner.targetPage
        }
    }
}
