package app.lazy

import app.ranges.RangeHelpers
import app.saveable.SaveScope
import app.util.ListFactory
import app.viewmodel.FloatStateHolder

import kotlin.jvm.internal.Lambda

/**
 * Saves the current page, the offset fraction clamped to -0.5..0.5, and pageIndex(), in that
 * order. Restoring must read them back in the same order.
 */
class SavedStateSaver(arity: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        with(p1 as SaveScope){
            with(p2 as DefaultPagerModel) {
                return ListFactory.of(
                    currentPage(),
                    RangeHelpers.coerceIn((scrollPosition.offsetFractionState as FloatStateHolder).current(), -.5f, .5f),
                    pageIndex()
                )
            }
        }
    }

    /**
     * One shared instance is enough because the saver holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = SavedStateSaver(2)
    }
}
