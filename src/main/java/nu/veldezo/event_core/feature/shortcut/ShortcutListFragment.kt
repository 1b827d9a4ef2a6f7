/*
 * Lists the event's shortcuts in a RecyclerView with one text row each, taking them from a
 * fragment-scoped view model's shortcuts LiveData observed on the view lifecycle. Each emission
 * builds a new Adapter over that list instead of updating the current one, so every row is
 * rebound. Tapping a row opens its url with an ACTION_VIEW Intent, and a row without a url does
 * nothing.
 */
package nu.veldezo.event_core.feature.shortcut

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.databinding.FragmentShortcutListBinding
import timersync.TimerSyncState

/** The event's shortcuts; a tap opens the shortcut's link. */
@AndroidEntryPoint
class ShortcutListFragment : Hilt_ShortcutListFragment() {
    private val binding by viewBinding(FragmentShortcutListBinding::bind)

    private val viewModel by viewModels<TimerSyncState>()

    /**
     * Held as a Lazy, so findNavController runs on the first read of value, which must happen
     * while the fragment sits inside a navigation host.
     */
    val navController = lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before any adapter arrives, so rows can be laid out as soon as
        // the first list is observed.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        viewModel.shortcuts.observe(viewLifecycleOwner) { binding.list.adapter = Adapter(it) }
    }

    /**
     * Each adapter keeps the list it was built with; a new list means a new adapter.
     */
    private inner class Adapter(val items: List<ListShortcut>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * The platform simple_list_item_1 layout has a TextView as its root, which is why
         * onBindViewHolder casts itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val shortcut = items[position]
            (holder.itemView as TextView).text = shortcut.title
            // Holders are reused, so the listener is replaced on every bind, and a tap always uses
            // the shortcut at the holder's current position.
            holder.itemView.setOnClickListener {
                shortcut.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        }
    }
}
