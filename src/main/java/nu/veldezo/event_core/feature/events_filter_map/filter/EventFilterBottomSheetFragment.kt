package nu.veldezo.event_core.feature.events_filter_map.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import article.ArticleLoader
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Sport

/**
 * The events list's filter sheet: the sports to keep (none keeps all); Apply stores the filter, which reloads
 * the events list, and closes the sheet.
 */
@AndroidEntryPoint
class EventFilterBottomSheetFragment : Hilt_EventFilterBottomSheetFragment() {
    val viewModel by viewModels<ArticleLoader>()

    val adapter = SportAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewModel.filterParams.observe(viewLifecycleOwner) { params ->
            adapter.selectedItems.clear()
            adapter.selectedItems.addAll(params?.sports.orEmpty())
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.button_apply).setOnClickListener {
            // The sheet closes once the filter is stored: closing it first would cancel the store with its view model.
            viewModel.save(adapter.selectedItems.toList()).invokeOnCompletion { if (it == null) dismiss() }
        }
    }

    /** The sports, each checked while selected. */
    class SportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val selectedItems = mutableSetOf<Sport>()

        override fun getItemCount() = Sport.entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val sport = Sport.entries[position]
            (holder.itemView as CheckedTextView).apply {
                text = sport.name
                isChecked = sport in selectedItems
                setOnClickListener {
                    if (!selectedItems.remove(sport)) selectedItems += sport
                    notifyItemChanged(position)
                }
            }
        }
    }
}
