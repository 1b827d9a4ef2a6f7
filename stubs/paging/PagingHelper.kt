// Stand-in for the Close chat SDK's carousel paging (not served): tells its listener when another card settles
// as the first fully shown one.
package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingHelper(
    val layoutManager: LinearLayoutManager,
    val recycler: RecyclerView,
    val adapter: RecyclerView.Adapter<*>,
    val initialPage: Int?,
    val settleDelay: Int,
) {
    private var page = initialPage ?: 0

    fun setPageListener(listener: () -> Unit) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != page) {
                    page = position
                    listener()
                }
            }
        })
    }
}

/** The carousel's logging defaults. */
object CarouselDefaults {
    val logLevel = 0
}
