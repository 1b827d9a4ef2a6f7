package app.coroutines

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Notification

/** The notifications list: a row per notification; a tap hands the notification to [onNotificationClick]. */
class NotificationsAdapter(val onNotificationClick: (Notification) -> Unit) :
    @Suppress("UNCHECKED_CAST")
    ListAdapter<Any, NotificationsAdapter.NotificationViewHolder>(NotificationDiffCallback(0) as DiffUtil.ItemCallback<Any>) {

    fun getNotification(position: Int): Notification = getItem(position) as Notification

    /** The view type is the notification's kind, as NotificationConsumer's index. */
    override fun getItemViewType(position: Int): Int = when (getNotification(position)) {
        is Notification.General -> 0
        is Notification.OfficialResults -> 1
        is Notification.ParticipantStarted -> 2
        is Notification.ParticipantPassed -> 3
        is Notification.ParticipantFinished -> 4
        is Notification.Article -> 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false) as LinearLayout
        return NotificationViewHolder(view, NotificationConsumer(this, viewType))
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = getNotification(position)
        holder.title.text = notification.title
        holder.body.text = notification.body.orEmpty()
    }

    class NotificationViewHolder(view: LinearLayout, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.update_title)
        val body: TextView = view.findViewById(R.id.update_body)

        init {
            view.setOnClickListener { onClick(bindingAdapterPosition) }
        }
    }
}
