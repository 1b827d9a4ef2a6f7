/*
 * Drives the events overview list, which mixes section headers, sport-count rows, event category
 * carousels, a country list and a sign-up card in one ListAdapter. getItemViewType maps each
 * item's runtime type to a view type, onCreateViewHolder builds the matching holder and wires
 * clicks through OverviewClickHandler instances, and onBindViewHolder fills the holder from the
 * current item. Every click path ends in onFilterSelected. Horizontal scroll positions are saved
 * in scrollStates when a holder is recycled and restored on the next bind of that position.
 */
package events

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.coroutines.NotificationDiffCallback
import app.eventcore.tasks.RecyclableHolder
import app.featured.ScrollStateHolder
import app.featured.SpacingItemDecoration
import databinding.OverviewHeaderBinding
import databinding.RecyclerViewBinding
import databinding.SportItemBinding
import holders.ActionRetryHandler
import holders.CategoryHolder
import holders.ComposeHolder
import holders.HeaderHolder
import holders.SportCountsHolder
import holders.SportsHolder
import items.ShowAllItem
import layouts.CountryListBinding
import recycler.setPositionClickListener
import signup.SignUpItem
import kotlin.math.max
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

/**
 * The callbacks come from the fragment; onFilterSelected receives filter presets and events from
 * the OverviewClickHandler instances created here.
 */
class OverviewAdapter(
    val supportSports: List<Any>,
    val onFilterSelected: OverviewEventHandler,
    val onHeaderClick: () -> Unit,
    val onFavoriteToggle: (Event) -> Unit,
    val onSignUpClick: () -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only when deciding the bottom padding of the FINISHED category.
     */
    val showSportsHeader = true

    /**
     * Layout manager states keyed by adapter position, written in onViewRecycled and read by the
     * sport-count and category binds.
     */
    val scrollStates = SparseArray<Parcelable>()

    /**
     * Lists are told apart by their first element, so an empty list or a list of any other element
     * type gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is EventsOverviewHeaderType -> 1
            is List<*> -> {
                when (item.firstOrNull()) {
                    is SportCount -> if (item.size <= 3) {
                        5
                    } else {
                        2
                    }
                    is CountryCount -> 4
                    else -> -1
                }
            }
            is EventCategoryCollection -> 3
            is SignUpItem -> 6
            else -> -1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each branch pairs a holder with a click handler whose kind number selects the matching
        // case in OverviewClickHandler.
        return when (viewType) {
            1 -> {
                // Kind 0 makes the click handler read the header at the clicked position and turn
                // it into a filter preset.
                val onClick = OverviewClickHandler(this, 0)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_overview_header, parent, false)
                // Views are looked up by ID by hand; a missing child throws a NullPointerException
                // naming the resource, so a layout change fails at creation instead of at bind
                // time.
                val arrow = ViewBindings.findChildViewById<ImageView>(view, 2131362056)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362056))
                val title = ViewBindings.findChildViewById<TextView>(view, 2131363489)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363489))
                HeaderHolder(OverviewHeaderBinding(view as LinearLayout, arrow, title, 1), onClick)
            }
            2 -> {
                // Kind 3 turns a clicked Sport into a SportPreset.
                val onClick = OverviewClickHandler(this, 3)
                val binding = SportItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                SportCountsHolder(binding, onClick)
            }
            3 -> {
                // Event clicks, favorite toggles and show-all clicks are kept apart so the
                // carousel can tell an event from its trailing ShowAllItem.
                val onItemClick = OverviewClickHandler(this, 1)
                val onFavoriteClick = { event: Event -> onFavoriteToggle(event) }
                val onShowAll = OverviewClickHandler(this, 2)

                val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view, parent, false)
                    ?: throw NullPointerException("rootView")
                CategoryHolder(
                    RecyclerViewBinding(view as RecyclerView, 0),
                    onItemClick,
                    onFavoriteClick,
                    onShowAll
                )
            }
            5 -> {
                // Kind 4 gives this compact sport row the same SportPreset path as kind 3.
                val onClick = OverviewClickHandler(this, 4)
                val binding = SportItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                SportsHolder(binding, onClick)
            }
            6 -> {
                // The sign-up card is a ComposeView whose content is set at bind time.
                ComposeHolder(ComposeView(parent.context), onSignUpClick)
            }
            else -> {
                // Kind 5 turns a clicked Country into a CountryPreset by its code.
                val onCountryClick = OverviewClickHandler(this, 5)
                val onShowAllCountries = { onHeaderClick() }
                val view = LayoutInflater.from(parent.context).inflate(2131558655, parent, false)
                val button = ViewBindings.findChildViewById<EventButton>(view, 2131362041)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362041))
                val divider = ViewBindings.findChildViewById<View>(view, 2131362097)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362097))
                val container = ViewBindings.findChildViewById<LinearLayout>(view, 2131362298)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362298))
                ActionRetryHandler(
                    CountryListBinding(view as ConstraintLayout, button, divider, container, 5),
                    onCountryClick,
                    onShowAllCountries
                )
            }
        }
    }

    /**
     * The item is cast according to the holder class chosen in onCreateViewHolder, so holder
     * classes and item types must stay paired as getItemViewType maps them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> {
                val item = getItem(position) as EventsOverviewHeaderType
                holder.apply {
                    binding.apply {
                        title.setText(item.titleRes)
                        arrow.isVisible = item.showArrow
                        // Only headers that show the arrow are clickable.
                        if (item.showArrow) {
                            holder.setPositionClickListener(clickHandler)
                        } else {
                            // A recycled holder may still carry the listener from an arrow header,
                            // so it is cleared and the root is made non-clickable and
                            // non-focusable.
                            root.setOnClickListener(null)
                            root.isClickable = false
                            root.isFocusable = false
                        }
                    }
                }
            }
            is SportCountsHolder -> {
                val item = getItem(position) as List<SportCount>
                // The saved scroll state is applied before submitting the list.
                scrollStates[position]?.let {
                    holder.layoutManager.onRestoreInstanceState(it)
                }
                holder.adapter.submitList(item)
            }
            is SportsHolder -> {
                val item = getItem(position) as List<SportCount>
                holder.apply {
                    binding.apply {
                        // The spacing dimension is read from resources on each bind.
                        val spacing = root.resources.getDimensionPixelSize(2131166153)

                        // Total gap across the row, e.g. 3 items with 8px spacing give 2 * 8 =
                        // 16px; an empty list gives 0 through max.
                        holder.layoutManager.totalSpacing = max(0, item.size - 1) * spacing

                        recyclerView.apply {
                            layoutManager = holder.layoutManager
                            // The old decoration is removed first, so rebinding a reused holder
                            // doesn't stack spacing decorations.
                            decoration?.let { removeItemDecoration(it) }
                            decoration = SpacingItemDecoration(spacing, 5).also {
                                addItemDecoration(it)
                            }
                        }
                    }
                }
                holder.adapter.submitList(item)
            }
            is CategoryHolder -> {
                val collection = getItem(position) as EventCategoryCollection
                // Extra bottom space goes only under the FINISHED carousel, and only when no
                // country list is in the current list or the sports header is off.
                val addBottomSpace = collection.category == EventCategory.FINISHED &&
                    (currentList.none { it is List<*> && it.firstOrNull() is CountryCount } || !showSportsHeader)

                scrollStates[position]?.let {
                    holder.layoutManager.onRestoreInstanceState(it)
                }

                holder.adapter.submitList(
                    buildList {
                        addAll(collection.events)

                        // A trailing ShowAllItem is added only when more events exist than are
                        // shown, e.g. 5 shown of 12 adds one with count 12; with 5 of 5 nothing is
                        // added.
                        if (collection.totalCount > collection.events.size) {
                            add(
                                ShowAllItem(
                                    collection.category,
                                    collection.totalCount
                                )
                            )
                        }
                    }
                )

                // Padding is set on every bind, including back to 0, because holders are reused
                // across categories.
                holder.binding.root.updatePadding(
                    bottom = if (addBottomSpace) {
                        holder.itemView.resources.getDimensionPixelSize(R.dimen.margin)
                    } else 0
                )
            }
            is ActionRetryHandler -> {
                val items = getItem(position) as List<CountryCount>
                holder.binding.apply {
                    val context = root.context
                    // The rows are rebuilt from scratch on each bind, so a reused holder never
                    // keeps rows from another list.
                    container.removeAllViews()
                    items.forEach { count ->
                        val view = LayoutInflater.from(context).inflate(2131558467, container, false)
                        // The row is attached before its children are looked up.
                        container.addView(view)
                        val eventsCount = ViewBindings.findChildViewById<TextView>(view, R.id.eventsCount)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.eventsCount))
                        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.sportIcon)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sportIcon))
                        // The card is looked up only so a layout without it throws here.
                        ViewBindings.findChildViewById<CardView>(view, 2131362562)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362562))
                        val name = ViewBindings.findChildViewById<TextView>(view, R.id.sportName)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sportName))
                        icon.setImageResource(count.country.flagRes)
                        name.text = count.country.displayName()
                        // The count is both the plural selector and the format argument, e.g. 1
                        // picks the singular form and prints "1".
                        eventsCount.text = context.resources.getQuantityString(
                            R.plurals.value_events,
                            count.count,
                            count.count
                        )
                        // The click sends the country to the holder's onCountryClick, which for
                        // this holder is the kind 5 handler.
                        view.setOnClickListener { holder.onCountryClick(count.country) }
                    }
                }
            }
            is ComposeHolder -> {
                holder.composeView.apply {
                    // Content is set again on each bind, replacing any earlier composition in the
                    // reused view.
                    setContent {
                        holder.Content()
                    }
                }
            }
        }
    }

    /**
     * The checks run in order, so a holder that is both a ScrollStateHolder and a RecyclableHolder
     * only has its scroll state saved.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ScrollStateHolder -> {
                // The state is stored under the holder's current adapter position and is read back
                // by the next bind of that position.
                scrollStates.put(holder.bindingAdapterPosition, holder.layoutManager.onSaveInstanceState())
            }
            is RecyclableHolder -> holder.onRecycled()
        }
    }

    companion object {
        val DIFF_CALLBACK = NotificationDiffCallback(23)
    }
}
