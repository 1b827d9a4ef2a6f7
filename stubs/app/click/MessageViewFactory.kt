// Stand-in for the Close chat SDK's message row factory (not served): a text row for each card of a carousel.
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import chatcontent.CarouselContent
import chatcontent.MessageContent2

class MessageViewFactory {
    fun create(viewType: Int, parent: ViewGroup, inCarousel: Boolean): MessageViewHolder =
        object : MessageViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
            override fun bind(i: Int, itemData: MessageContent2, isLatestPosition: Boolean, showSender: Boolean) {
                (itemView as TextView).text = (itemData as CarouselContent).message
            }
        }
}
