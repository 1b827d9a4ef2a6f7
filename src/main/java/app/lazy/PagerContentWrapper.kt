/*
 * Captures a pager's full configuration so that a two-argument composable callback can draw it.
 * Invoking it with a composition context hands every captured value, plus that context, to
 * PagerContent.draw. The stored values never change after construction, so only the context can
 * differ between calls.
 */
package app.lazy

import app.coordinates.LayoutAnchor
import app.gestures.FlingPerformer
import app.gestures.OverscrollSpec
import app.nested.NestedScrollConnector
import app.padding.ContentPadding
import app.pagerui.PagerContent
import app.scopes.ScopeHandle
import app.ui.ItemProvider
import app.ui.ModifierChain
import app.viewmodel.ChangedFlags
import app.viewmodel.ComposeContext

import androidx.compose.foundation.gestures.Orientation

import kotlin.jvm.internal.Lambda

class PagerContentWrapper(
    @JvmField val layoutContext: ModifierChain,
    @JvmField val scrollOwner: PagerModel,
    @JvmField val coroutineScope: ScopeHandle,
    @JvmField val orientation: Orientation,
    @JvmField val flingBehavior: FlingPerformer,
    @JvmField val reverseLayout: Boolean,
    @JvmField val contentPadding: ContentPadding,
    @JvmField val beyondCount: Int,
    @JvmField val pageSpacing: Float,
    @JvmField val pageSizeProvider: PageSizeSpec,
    @JvmField val nestedScroll: NestedScrollConnector,
    @JvmField val onPageSelected: (Any?) -> Any?,
    @JvmField val itemProvider: ItemProvider,
    @JvmField val overscroll: OverscrollSpec,
    @JvmField val layoutCoordinates: LayoutAnchor,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int) : Lambda<Any?>(2),
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        with(p1 as ComposeContext) {
            (p2 as Number).toInt()
            // The first flag word has its lowest bit set before both words pass through
            // ChangedFlags.update; the second word goes through without change.
            PagerContent.draw(
                layoutContext,
                scrollOwner,
                coroutineScope,
                orientation,
                flingBehavior,
                reverseLayout,
                contentPadding,
                beyondCount,
                pageSpacing,
                pageSizeProvider,
                nestedScroll,
                onPageSelected,
                itemProvider,
                overscroll,
                layoutCoordinates,
                this,
                ChangedFlags.update(changedFlags or 1), ChangedFlags.update(changedFlags2))
            return Unit
        }
    }
}
