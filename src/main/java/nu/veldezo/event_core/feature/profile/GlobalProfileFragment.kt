/*
 * Shows the signed-in profile's name and a list of race names. The ProfileViewModel comes from the
 * parent fragment, so this page sees the same profile the parent refreshes. Each profile emission
 * sets the name and builds a new ParticipationsAdapter. The binding's teardown removes the adapter
 * from the RecyclerView when the view goes away.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentGlobalProfileBinding
import profile.ProfileViewModel

/** The signed-in profile across events: the name and the races it takes part in. */
@AndroidEntryPoint
class GlobalProfileFragment : Hilt_GlobalProfileFragment() {

    // The list lets go of its adapter with the view.
    private val binding by viewBinding(FragmentGlobalProfileBinding::bind) { (it as FragmentGlobalProfileBinding).recyclerView.adapter = null }
    /**
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val viewModel: ProfileViewModel by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each emission replaces the adapter instead of updating it, so the list is rebuilt from
        // scratch. A null profile gives an empty name and an empty list.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding.tvName.text = profile?.name.orEmpty()
            // listOfNotNull gives a list with the profile's participant as its one item, or an
            // empty list when that participant is null.
            binding.recyclerView.adapter = ParticipationsAdapter(listOfNotNull(profile?.participant))
        }
    }

    /** One row per race the profile takes part in. */
    private class ParticipationsAdapter(val items: List<Participant>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a bare TextView created in code, with no layout inflated.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].race?.name.orEmpty()
        }

        /**
         * The row count is the size of the list given at construction, which is 0 or 1 here.
         */
        override fun getItemCount() = items.size
    }
}
