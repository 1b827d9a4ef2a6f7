/*
 * Saves a pager's state as a three-item list: the current page, the offset fraction and the page
 * count.
 */
package app.lazy

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.saveable.SaverScope

import kotlin.jvm.internal.Lambda

class SavedStateSaver(arity: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        with(p1 as SaverScope){
            // The pager's state (foundation's DefaultPagerState); pageIndex() is its pageCount.
            with(p2 as PagerState) {
                // The offset fraction is clamped to -0.5..0.5, so 0.7 is saved as 0.5.
                return listOf(
                    currentPage,
                    currentPageOffsetFraction.coerceIn(-.5f, .5f),
                    pageCount
                )
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SavedStateSaver(2)
    }
}
