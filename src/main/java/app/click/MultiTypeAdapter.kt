/*
 * One RecyclerView adapter serves four lists, picked once by the constructor used: chat carousel
 * items, sports, feature toggles and unit sections. The chosen mode is kept in viewType and the
 * matching owner or click callback in host. Every create and bind step switches on the mode and
 * casts host back to what that constructor took. Callers fill dataList and notify the adapter; the
 * adapter never changes the list itself. In carousel mode, each item's message type picks its row
 * layout, and the owning ChatCarouselViewHolder supplies the view factory and the showSender flag.
 */
package app.click

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs.PreferenceStore
import bindings.ButtonBinding
import chatcontent.CarouselContent
import chatcontent.MessageContent2
import clicks.ClickBinder
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.s_2
import compat.ContextColors
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.global.Feature
import recyclerkit.ItemAdapter
import recyclerkit.ItemLayoutParams
import recyclerkit.ItemViewHolder
import settingsui.FeatureViewHolder
import settingsui.SectionViewHolder
import sports.SportClickListener
import sports.SportListItem
import sportsui.SportViewHolder
import units.SectionItem
import units.UnitOption
import viewbindings.FeatureItemBinding
import viewbindings.SportItemBinding

class MultiTypeAdapter
/**
 * Here viewType is the adapter's mode, not a row type, and it does not change after construction.
 */
private constructor(val viewType: Int, val host: Any) : ItemAdapter() {
    // The element type depends on the mode: CarouselContent in carousel mode, SportListItem,
    // Feature or SectionItem otherwise. The casts in the bind step throw on anything else.
    val dataList: ArrayList<Any> = ArrayList()

    constructor(chat: ChatCarouselViewHolder) : this(TYPE_MESSAGE_CAROUSEL, chat)

    constructor(onSportClick: SportClickListener) : this(TYPE_SPORTS, onSportClick)

    constructor(onFeatureClick: (Feature) -> Unit) : this(TYPE_FEATURE, onFeatureClick)

    // The byte only tells this constructor apart from the feature one.
    constructor(onUnitClick: (UnitOption) -> Unit, marker: Byte) : this(TYPE_SECTION, onUnitClick)

    /** The row tapped last (app.event.settings.DispatchLambda kinds 3 and 6); none at first. */
    private var selectedPosition = -1

    /**
     * A tap on the row at [position] (after its feature or unit was handed to the host): the row tapped before and
     * this one are bound again, so their check icons show what the host stored.
     */
    fun setSelectedPosition(position: Int) {
        // Example: with row 2 tapped before and row 5 now, both rows are rebound. Tapping 5 again
        // rebinds only row 5. On the first tap previous is -1, so only the new row is rebound. The
        // bind step never reads selectedPosition.
        val previous = selectedPosition
        selectedPosition = position
        if (previous != -1 && previous != position) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = dataList.size

    // Carousel rows take their type from each item's message type, so the view factory is asked
    // for the matching layout. The other modes use the base adapter's type.
    override fun getItemViewType(i: Int): Int = when (viewType) {
        TYPE_MESSAGE_CAROUSEL -> (dataList[i] as CarouselContent).messageType.viewType
        else -> super.getItemViewType(i)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        when (viewType) {
            // Child rows are never marked as the latest position, and they follow the owning
            // holder's showSender.
            TYPE_MESSAGE_CAROUSEL -> (holder as MessageViewHolder).bind(
                i,
                dataList[i] as MessageContent2,
                false,
                (host as ChatCarouselViewHolder).showSender
            )

            TYPE_FEATURE -> {
                val featureHolder = holder as FeatureViewHolder
                val feature = dataList[i] as Feature
                // Example: for three features, row 2 is last (lastIndex 2), so its divider is
                // hidden. Its check icon shows only if the feature is enabled.
                val enabled = feature.isEnabled()
                val isLast = i == dataList.lastIndex
                val binding = featureHolder.binding
                binding.title.setText(feature.title)
                binding.checkIcon.visibility = if (enabled) View.VISIBLE else View.GONE
                binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
                ClickBinder.bindClick(featureHolder, featureHolder.itemView) { featureHolder.onClick(feature) }
            }

            TYPE_SECTION -> {
                val sectionHolder = holder as SectionViewHolder
                val item = dataList[i] as SectionItem
                val binding = sectionHolder.binding
                val context = (binding.root as LinearLayout).context
                val inflater = LayoutInflater.from(context)
                (binding.title as TextView).text = context.getString(item.titleRes)
                val container = binding.container as LinearLayout
                // Option rows are rebuilt on every bind, so clearing first keeps a rebound section
                // from stacking old and new rows.
                container.removeAllViews()
                val options = item.options
                options.forEachIndexed { index, option ->
                    val view = inflater.inflate(2131558741, container, false)
                    container.addView(view)
                    var missingId = 2131362201
                    val checkIcon = G1_2.z(2131362201, view) as ImageView?
                    if (checkIcon != null) {
                        val root = view as RelativeLayout
                        missingId = 2131362383
                        val divider = G1_2.z(2131362383, view)
                        if (divider != null) {
                            missingId = 2131363562
                            val title = G1_2.z(2131363562, view) as TextView?
                            if (title != null) {
                                title.text = context.getString(option.titleRes)
                                // Only the last option hides its divider; with three options,
                                // index 2 has none.
                                divider.visibility = if (index != options.lastIndex) View.VISIBLE else View.GONE
                                ClickBinder.bindClick(sectionHolder, root) { sectionHolder.onClick(option) }
                                val unit = option.unit
                                // Only the currently chosen unit shows its check icon.
                                val selected = if (unit is UnitSpeed) {
                                    unit == PreferenceStore.getSpeedUnit()
                                } else if (unit is UnitDistance) {
                                    unit == PreferenceStore.getDistanceUnit()
                                } else {
                                    // Any unit that is neither a speed nor a distance is compared
                                    // with the temperature preference.
                                    unit == PreferenceStore.getTemperatureUnit()
                                }
                                checkIcon.visibility = if (selected) View.VISIBLE else View.GONE
                                // Returning from the lambda moves on to the next option, so only a
                                // failed lookup reaches the throw below.
                                return@forEachIndexed
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }

            else -> {
                val sportHolder = holder as SportViewHolder
                val item = dataList[i] as SportListItem
                val itemView = sportHolder.itemView
                val binding = sportHolder.binding
                val sport = item.sport
                binding.name.setText(sport.nameRes)
                val icon = binding.icon
                icon.setImageResource(sport.iconRes)
                // A selected sport is tinted with its own colour on both icon and background.
                // Otherwise both use the same resource colour list, with a different background.
                if (item.selected) {
                    val context = itemView.context
                    val color = sport.getColor(context)
                    icon.imageTintList = ColorStateList.valueOf(color)
                    icon.setBackgroundResource(2131230896)
                    icon.backgroundTintList = ColorStateList.valueOf(color)
                } else {
                    icon.imageTintList = ContextColors.getColorStateList(itemView.context, 2131099775)
                    icon.setBackgroundResource(2131230893)
                    icon.backgroundTintList = ContextColors.getColorStateList(itemView.context, 2131099775)
                }
            }
        }
    }

    // Switches on the adapter's mode (this.viewType). The viewType parameter is the row type and
    // is used only in carousel mode.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (this.viewType) {
        TYPE_MESSAGE_CAROUSEL -> {
            val chatCarousel = host as ChatCarouselViewHolder
            // The owning holder's factory builds the child holder for the item's message type.
            chatCarousel.viewFactory.create(viewType, parent, true).apply {
                itemView.layoutParams = ItemLayoutParams(
                    -1,
                    -1
                )
            }
        }

        TYPE_FEATURE -> run {
            val view = s_2.h(parent, 2131558736, parent, false)
            // Children are checked in order, and missingId is set before each lookup so the
            // exception names the first one absent.
            var missingId = 2131362201
            val checkIcon = G1_2.z(2131362201, view) as ImageView?
            if (checkIcon != null) {
                val layout = view as ConstraintLayout
                missingId = 2131362383
                val divider = G1_2.z(2131362383, view)
                if (divider != null) {
                    missingId = 2131363562
                    val title = G1_2.z(2131363562, view) as TextView?
                    if (title != null) {
                        // host is the function given to the feature constructor, and it is passed
                        // on to the holder.
                        return@run FeatureViewHolder(
                            FeatureItemBinding(layout, checkIcon, divider, title),
                            (host as (Feature) -> Unit)
                        )
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        TYPE_SECTION -> run {
            val view = s_2.h(parent, 2131558742, parent, false)
            val layout = view as LinearLayout
            var missingId = 2131363562
            val title = G1_2.z(2131363562, view) as TextView?
            if (title != null) {
                missingId = 2131363616
                val container = G1_2.z(2131363616, view) as LinearLayout?
                if (container != null) {
                    // host is the function given to the unit constructor, and it is passed on to
                    // the holder.
                    return@run SectionViewHolder(
                        ButtonBinding(layout, title, container, 7),
                        (host as (UnitOption) -> Unit)
                    )
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        else -> run {
            // Sports mode (TYPE_SPORTS) falls through to this branch. host is the
            // SportClickListener, and its onSportClick is passed as a function reference.
            val view = s_2.h(parent, 2131558752, parent, false)
            var missingId = 2131363404
            val icon = G1_2.z(2131363404, view) as ImageView?
            if (icon != null) {
                missingId = 2131363406
                val name = G1_2.z(2131363406, view) as TextView?
                if (name != null) {
                    val layout = view as LinearLayout
                    return@run SportViewHolder(
                        SportItemBinding(layout, icon, name, 2),
                        (host as SportClickListener)::onSportClick
                    )
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    // Mode values stored in viewType. TYPE_SPORTS is never matched by name, so it reaches the else
    // branches in both create and bind.
    companion object {
        private const val TYPE_MESSAGE_CAROUSEL = 0
        private const val TYPE_SPORTS = 3
        private const val TYPE_FEATURE = 1
        private const val TYPE_SECTION = 2
    }
}
