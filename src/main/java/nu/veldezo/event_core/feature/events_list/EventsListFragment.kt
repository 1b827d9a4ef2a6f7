package nu.veldezo.event_core.feature.events_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.OpenEventDirections
import app.event.lambdas.EventListViewModel
import app.event.lambdas.EventsListBinder
import app.event.lambdas.ReceiverDispatch
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import imagedecode.DispatchFunction0
import navigation.navigateTo
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import presets.FilterPresetItem
import profile.ProfileUtils

/**
 * The events list: the events the stored filter keeps, in pages from the API (the overview opens it with a
 * preset, argument "preset"); its presets above the list apply their filter, an event opens its timeline.
 */
@AndroidEntryPoint
class EventsListFragment : Hilt_EventsListFragment() {
    val binding by viewBinding(EventsListBinder::bind) { ReceiverDispatch(0).invoke(it) }

    val viewModel by viewModels<EventListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preset the overview chose is applied once; a recreated screen keeps the stored filter.
        (arguments?.getSerializable("preset") as EventFilterPreset?)?.takeIf { savedInstanceState == null }
            ?.let { viewModel.applyPreset(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = RowAdapter<Event>({ it.id }) { row, event ->
            row.text = event.name
            row.setOnClickListener { ProfileUtils.navigateSafe(findNavController(), OpenEventDirections(event.id)) }
        }
        val presets = RowAdapter<FilterPresetItem>({ it.value }) { row, item ->
            row.text = presetName(item.value)
            row.isSelected = item.isSelected
            row.setOnClickListener { viewModel.applyPreset(item.value) }
        }
        binding.listEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.listEvents.adapter = events
        // At the list's end the next page is loaded (DispatchFunction0 kind 27: only while there is a next link).
        binding.listEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) DispatchFunction0(27, this@EventsListFragment).invoke()
            }
        })
        binding.listOngoing.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.listOngoing.adapter = presets
        // Nothing in the app's code leads to the filter sheet or the events map: these buttons are their plain entries.
        view.findViewById<View>(R.id.button_filter).setOnClickListener { navigateTo(R.id.eventFilterBottomSheetFragment, findNavController()) }
        view.findViewById<View>(R.id.button_map).setOnClickListener { navigateTo(R.id.eventsFilterMapFragment, findNavController()) }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.applyPreset(viewModel.selectedPreset.value ?: return@setOnRefreshListener)
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.mediator.observe(viewLifecycleOwner) { events.submitList(it.orEmpty().toList()) }
        @Suppress("UNCHECKED_CAST")
        viewModel.presetsWithFilter.observe(viewLifecycleOwner) { presets.submitList(it as List<FilterPresetItem>) }
    }

    private fun presetName(preset: EventFilterPreset) = getString(
        when (preset) {
            is nu.veldezo.event_core.data.model.TodayPreset -> R.string.events_list_preset_today
            is nu.veldezo.event_core.data.model.FinishedPreset -> R.string.events_list_preset_finished
            else -> R.string.events_list_preset_upcoming
        }
    )

    /** One text row per item. */
    private class RowAdapter<T : Any>(key: (T) -> Any?, val bind: (TextView, T) -> Unit) :
        ListAdapter<T, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_events_list_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bind(holder.itemView as TextView, getItem(position))
    }
}
