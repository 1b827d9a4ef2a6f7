/*
 * Builds a load-more row that holds only a ProgressBar created from the parent's context.
 */
package app.loadmore

import android.view.ViewGroup
import android.widget.ProgressBar
import app.paging.LoadMoreViewHolder

object LoadMoreHolderFactory {
    fun create(parent: ViewGroup) = LoadMoreViewHolder(ProgressBar(parent.context))
}
