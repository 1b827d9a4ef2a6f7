package y0

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

/** Compose's LazyListState under its obfuscated name; g/k/a are layoutInfo, visibleItemsInfo and index. */
typealias o_2 = LazyListState

fun LazyListState.g(): LazyListLayoutInfo = layoutInfo

val LazyListLayoutInfo.k: List<LazyListItemInfo> get() = visibleItemsInfo

val LazyListItemInfo.a: Int get() = index
