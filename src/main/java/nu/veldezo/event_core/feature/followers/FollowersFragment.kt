/*
 * Shows FollowersViewModel's followers as plain text rows. The view model loads the first page
 * when it is created. The observer resubmits the whole accumulated list each time, and
 * FollowerAdapter diffs rows by follower id. The adapter's tap action is a TrackingActionHandler
 * built with this fragment and the name loadNextPage, handed to FollowerHolder inside a lambda
 * that calls its e().
 */
package nu.veldezo.event_core.feature.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.lambdas.DispatchLambda
import app.event.lambdas.ReceiverDispatch
import app.tracking.TrackingActionHandler
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import followers.FollowerHolder
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.databinding.FollowersBinding
import nu.veldezo.event_core.R

/** The signed-in user's followers: a row per profile (the view model keeps the page's next link). */
@AndroidEntryPoint
class FollowersFragment : Hilt_FollowersFragment() {
    val binding by viewBinding(FollowersBinding::bind) { ReceiverDispatch(28).invoke(it) }

    val viewModel by viewModels<FollowersViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FollowingFragment builds its adapter with no handler, so there onTap is null and the
        // lambda does nothing.
        val adapter = FollowerAdapter(TrackingActionHandler(0, this, FollowersFragment::class.java, "loadNextPage", "loadNextPage()V", 0, 26))
        binding.listFollowers.layoutManager = LinearLayoutManager(requireContext())
        binding.listFollowers.adapter = adapter
        viewModel.followers.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    /** The rows; a row's tap goes through DispatchLambda kind 23 (the follower, no screen of its own) to [onTap] (the next page). */
    class FollowerAdapter(onTap: Ce.a_2<Any?>? = null) : FollowerHolder(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows match by id, so a follower whose data changed is re-bound in place, not removed and
         * re-inserted; both casts expect Follower items.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Follower).id == (newItem as Follower).id

        /**
         * Content equality relies on Follower's own equals.
         */
        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }, { onTap?.e() }) {
        // The row layout's root must be a TextView, since onBindViewHolder casts itemView to one.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_events_list_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = (getItem(position) as Follower).name
            // bindingAdapterPosition is read at click time, so a row moved by a later diff reports
            // its current position.
            holder.itemView.setOnClickListener { DispatchLambda(23, this).invoke(holder.bindingAdapterPosition) }
        }
    }
}
