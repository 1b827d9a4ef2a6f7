package replay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ReplayPassing

/** The race replay list: a header with "compare with" and "full screen", then one row per passing. */
class ReplayAdapter(
    private val items: List<ReplayPassing>,
    private val onCompareWith: () -> Unit,
    private val onFullScreen: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) R.layout.item_replay_header else R.layout.item_replay_passing

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) {
            view.findViewById<View>(R.id.compare_button).setOnClickListener { onCompareWith() }
            view.findViewById<View>(R.id.full_screen_button).setOnClickListener { onFullScreen() }
            return
        }
        val passing = items[position - 1]
        view.findViewById<TextView>(R.id.text_name).text = passing.name
        view.findViewById<TextView>(R.id.text_time).text = passing.time
    }
}
