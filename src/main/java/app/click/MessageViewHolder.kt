package app.click

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatcontent.MessageContent2
import nu.veldezo.event_core.R

/** Base of the chat list's holders (ViewItemHolder, ChatCarouselViewHolder). */
open class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The chat rows' end padding, and how much of it a carousel gives up so the next card shows. */
    val endPadding: Int get() = itemView.resources.getDimensionPixelSize(R.dimen.chat_message_end_padding)
    val endPaddingInset: Int get() = itemView.resources.getDimensionPixelSize(R.dimen.chat_carousel_end_inset)

    open fun bind(i: Int, itemData: MessageContent2, isLatestPosition: Boolean, showSender: Boolean) {}

    open fun trackCarouselImpression() {}

    /** A message shown in [recycler] counts as seen: a carousel reports its cards. */
    fun trackMessageImpression(view: View, recycler: RecyclerView, content: MessageContent2) {
        trackCarouselImpression()
    }
}

/** LinearLayoutManager's initial prefetch count under its R8 name. */
var LinearLayoutManager.C: Int
    get() = initialPrefetchItemCount
    set(value) {
        initialPrefetchItemCount = value
    }

/** RecyclerView.scrollToPosition under its R8 name. */
fun RecyclerView.i0(position: Int) = scrollToPosition(position)
