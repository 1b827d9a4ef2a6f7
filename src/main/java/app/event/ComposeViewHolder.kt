/*
 * A RecyclerView holder that carries a ComposeView, a checked-change callback and the initial
 * checked value.
 */
package app.event

import androidx.compose.ui.platform.ComposeView
import functions.UnaryFunction
import recycler.ItemViewHolder

class ComposeViewHolder(
    val composeView: ComposeView,
    val onCheckedChange: UnaryFunction,
    val checked: Boolean
) : ItemViewHolder(composeView)
