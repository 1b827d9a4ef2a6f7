package E4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** SwipeRefreshLayout.OnRefreshListener under its relocated name: k() is its onRefresh(). */
interface k_2 : SwipeRefreshLayout.OnRefreshListener {
    fun k()

    override fun onRefresh() = k()
}
