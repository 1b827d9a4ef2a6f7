package viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationConsumer
import app.util.ViewUtils

/** The notification cards' click and colour helpers: a click passes the card's position to its consumer. */
object HolderBindings {
    @JvmStatic
    fun bindItemClick(holder: RecyclerView.ViewHolder, consumer: NotificationConsumer) =
        holder.itemView.setOnClickListener { consumer(holder.bindingAdapterPosition) }

    @JvmStatic
    fun bindButtonClick(holder: RecyclerView.ViewHolder, button: View, consumer: NotificationConsumer) =
        button.setOnClickListener { consumer(holder.bindingAdapterPosition) }

    @JvmStatic
    fun colorStateListOf(color: Int): ColorStateList = ViewUtils.colorStateListOf(color)
}
