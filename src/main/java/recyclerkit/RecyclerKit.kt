package recyclerkit

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's adapter, holder, layout params and pager snap helper under the names their callers use. */
typealias ItemAdapter = RecyclerView.Adapter<RecyclerView.ViewHolder>
typealias ItemViewHolder = RecyclerView.ViewHolder
typealias ItemLayoutParams = RecyclerView.LayoutParams
typealias ItemSnapHelper = PagerSnapHelper
