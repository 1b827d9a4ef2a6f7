/*
 * Shows the view model's notifications in a list and wires screen input to it. Observers on
 * notifications and loading feed the adapter and the pull-to-refresh spinner. A view created while
 * nothing is loaded starts a refresh in the view model's scope. Scrolling to the bottom hands off
 * to NotificationsTask, taps go through onNotificationClick, and the filters button pops the back
 * stack.
 */
package nu.veldezo.event_core.feature.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.ActionNotificationsToRankingList
import app.coroutines.NotificationsAdapter
import app.coroutines.NotificationsBindingFactory
import app.coroutines.NotificationsInsetsListener
import app.coroutines.NotificationsTask
import app.coroutines.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Notification
import viewbinding.viewBinding

/** The event's notifications, page by page (the next one loads at the list's end); a tap opens what one points at. */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    val binding by viewBinding(NotificationsBindingFactory)
    val viewModel: NotificationsViewModel by viewModels()
    val navController: NavController get() = findNavController()

    /**
     * The adapter lives as long as the fragment, so it outlives each view; onViewCreated sets it
     * on each new list.
     */
    private val adapter = NotificationsAdapter(::onNotificationClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One listener object serves both the window insets and swipe-to-refresh.
        val listener = NotificationsInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, listener)
        binding.swipeRefresh.setOnRefreshListener(listener)
        binding.filtersButton.setOnClickListener { navController.popBackStack() }
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down. This
                // runs on every onScrolled call while at the bottom, not just once.
                if (!recyclerView.canScrollVertically(1)) NotificationsTask(this@NotificationsFragment, 1).e()
            }
        })
        viewModel.notifications.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // loading may be null; only true shows the spinner.
        viewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it == true }
        // Refreshes only when nothing is held yet, so a view rebuilt on return keeps the view
        // model's items instead of fetching again.
        if (viewModel.notifications.value.isNullOrEmpty()) viewModel.viewModelScope.launch { viewModel.refresh() }
    }

    /**
     * A message opens its link, official results the ranking list (ActionNotificationsToRankingList), an article
     * its sheet. Participant rows open nothing.
     */
    private fun onNotificationClick(notification: Notification) {
        // A General without a url does nothing, and the else branch covers every other subtype.
        when (notification) {
            is Notification.General -> notification.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            is Notification.OfficialResults -> navController.navigate(ActionNotificationsToRankingList())
            is Notification.Article -> navController.navigate(R.id.articleBottomSheetFragment, bundleOf("articleId" to notification.articleId))
            else -> Unit
        }
    }
}
