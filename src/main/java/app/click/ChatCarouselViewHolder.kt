/*
 * Shows a chat message's items as a swipeable carousel. The init block checks the inflated layout
 * and wires a nested RecyclerView to a carousel-mode MultiTypeAdapter, with paging and snapping.
 * Each bind copies the message's items into that adapter and restores the stored scroll position.
 * For chat adapters, each bind also reports the message impression. The adapter reads showSender
 * and viewFactory back from this holder when it creates and binds child rows.
 */
package app.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.CarouselBinding
import chatadapter.ChatAdapterType
import chatcontent.CarouselContent
import chatcontent.ChatMessageContent
import chatcontent.MessageContent2
import com.google.android.gms.internal.measurement.G1_2
import com.starlightideas.close.ui.chat.view.ChatAvatarAndTimeView
import com.starlightideas.close.utils.LogForCrashlyticsException
import layoutmanagers.LayoutManagers
import nu.veldezo.event_core.R
import paging.CarouselDefaults
import paging.PagingHelper
import recyclerkit.ItemSnapHelper
import scroll.ScrollPositions
import tracking.ChatTracker

class ChatCarouselViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val viewFactory: MessageViewFactory,
    val chatTracker: ChatTracker,
    val adapterType: ChatAdapterType,
    val scrollPositions: ScrollPositions
) :
    MessageViewHolder(inflater.inflate(R.layout.view_chat_carousel, parent, false)) {
    /**
     * Read by messageAdapter for every child bind. It is updated on each bind before the child
     * list is refreshed, so the children always see the current value.
     */
    var showSender = false
    val messageAdapter: MultiTypeAdapter
    val binding: CarouselBinding


    /**
     * The three required children are looked up in order. missingId holds the one being checked,
     * so the exception names the first absent view. The avatar-and-time view is only checked for
     * presence and is not kept.
     */
    init {
        val snapHelper = ItemSnapHelper()
        messageAdapter = MultiTypeAdapter(this)
        val view = itemView
        var missingId = 2131362172
        val recycler = G1_2.z(2131362172, view) as RecyclerView?
        var titleView: View? = null
        if (recycler != null) {
            missingId = 2131362199
            if ((G1_2.z(2131362199, view) as ChatAvatarAndTimeView?) != null) {
                missingId = 2131362769
                titleView = G1_2.z(2131362769, view)
            }
        }
        if (recycler == null || titleView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Throws ClassCastException if the title child is not a TextView.
        titleView as TextView
        val layout = view as RelativeLayout
        binding = CarouselBinding(4, layout, recycler)
        recycler.apply {
            adapter = messageAdapter
            val manager: LinearLayoutManager = LayoutManagers.Carousel(0)
            manager.C = 5
            layoutManager = manager
            // Each page change reported by the paging helper counts as a new carousel impression.
            PagingHelper(manager, this, messageAdapter, null, 40).setPageListener {
                trackCarouselImpression()
            }
            // Only chat-type adapters trim the end padding.
            if (adapterType == ChatAdapterType.CHAT) {
                setPadding(paddingLeft, paddingTop, endPadding - endPaddingInset, paddingBottom)
            }
        }.also { snapHelper.attachToRecyclerView(it) }
    }

    /**
     * Reports the first item's message at position 1, together with the current item count. With
     * an empty list, nothing is tracked. A first item that is not CarouselContent makes the cast
     * throw.
     */
    override fun trackCarouselImpression() {
        val carousel = messageAdapter.dataList.getOrNull(0) as CarouselContent?
        if (carousel != null) {
            chatTracker.trackImpression(carousel.message, 1, messageAdapter.dataList.size)
            return
        }
        // Created but neither thrown nor reported.
        LogForCrashlyticsException("Should have item data for carousel position: 1", null)
        CarouselDefaults.logLevel
    }

    override fun bind(
        i: Int,
        itemData: MessageContent2,
        isLatestPosition: Boolean,
        showSender: Boolean
    ) = (itemData as ChatMessageContent).run {
        this@ChatCarouselViewHolder.showSender = showSender
        messageAdapter.run {
            // Replacing the items rather than appending keeps a recycled holder from showing the
            // previous message's items.
            dataList.clear()
            dataList.addAll(items)
            notifyDataSetChanged()
        }

        // With a scroll key, the position stored under it in scrollPositions is applied to the
        // recycler, or 0 when none is stored. Without a key, the recycler is left as it is.
        entity.scrollKey?.let {
            (binding.recycler as RecyclerView).i0(scrollPositions.positions[it] ?: 0)
        }

        if (adapterType == ChatAdapterType.CHAT) trackMessageImpression(
            this@ChatCarouselViewHolder.itemView,
            binding.recycler as RecyclerView,
            this
        )
    }
}
