package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the chat list's holders (ViewItemHolder, ChatCarouselViewHolder). */
open class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view)
