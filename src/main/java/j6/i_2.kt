package j6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** R8's reduced form of LazyListScope.items(count, itemContent) (key and content type left out). */
object i_2 {
    @JvmStatic
    fun h(scope: LazyListScope, count: Int, itemContent: @Composable LazyItemScope.(Int) -> Unit) =
        scope.items(count, itemContent = itemContent)
}
