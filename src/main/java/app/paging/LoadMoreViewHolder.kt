package app.paging

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The list's footer shown while the next page loads. */
class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
