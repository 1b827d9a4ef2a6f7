package app.pagerui

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Compose foundation's pager layout (LazyLayoutPagerKt.Pager, internal in the library) in its compiled form, the
 * composer and changed flags last. The library's Pager also takes userScrollEnabled (true) and the horizontal alignment
 * of vertical pages (centred), and orders its arguments otherwise, so of the flags only the forced recomposition bit is
 * handed on (every other argument counts as uncertain).
 */
object PagerContent {
    private val pager = Class.forName("androidx.compose.foundation.pager.LazyLayoutPagerKt").declaredMethods
        .first { it.name.startsWith("Pager-") }

    fun draw(
        modifier: Modifier,
        state: PagerState,
        verticalAlignment: Alignment.Vertical,
        orientation: Orientation,
        flingBehavior: TargetedFlingBehavior,
        reverseLayout: Boolean,
        contentPadding: PaddingValues,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        pageSize: PageSize,
        pageNestedScrollConnection: NestedScrollConnection,
        key: (Any?) -> Any?,
        pageContent: Function4<*, *, *, *, *>,
        overscrollEffect: OverscrollEffect,
        snapPosition: SnapPosition,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        pager.invoke(
            null, modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, true, overscrollEffect,
            beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, key, Alignment.CenterHorizontally,
            verticalAlignment, snapPosition, pageContent, composer, changed and 1, 0, 0
        )
    }
}
