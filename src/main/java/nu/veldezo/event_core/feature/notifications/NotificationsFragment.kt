package nu.veldezo.event_core.feature.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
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
import nu.veldezo.event_core.data.model.Notification
import viewbinding.viewBinding

/** The event's notifications, page by page (the next one loads at the list's end); a tap opens what one points at. */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    val binding by viewBinding(NotificationsBindingFactory)
    val viewModel: NotificationsViewModel by viewModels()
    val navController: NavController get() = findNavController()

    private val adapter = NotificationsAdapter(::onNotificationClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = NotificationsInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, listener)
        binding.swipeRefresh.setOnRefreshListener(listener)
        binding.filtersButton.setOnClickListener { navController.popBackStack() }
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) NotificationsTask(this@NotificationsFragment, 1).e()
            }
        })
        viewModel.notifications.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it == true }
        if (viewModel.notifications.value.isNullOrEmpty()) viewModel.viewModelScope.launch { viewModel.refresh() }
    }

    /**
     * A message opens its link; official results open the rankings (ActionNotificationsToRankingList). Participants
     * and articles open nothing here yet.
     */
    private fun onNotificationClick(notification: Notification) {
        if (notification is Notification.General && notification.url != null) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification.url)))
        } else if (notification is Notification.OfficialResults) {
            navController.navigate(ActionNotificationsToRankingList())
        }
    }
}
