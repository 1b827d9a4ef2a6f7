/*
 * Turns a mixed list of items into timeline rows: update headers, a shortcut strip, an
 * empty-updates notice, single sponsors or sponsor rows, participant started, finished and lap
 * updates, selfies, newsletters, sign-ups and a load-more row. getItemViewType maps each item to
 * an integer type by its runtime class and contents, onCreateViewHolder builds the holder for that
 * integer, and onBindViewHolder picks its branch by the holder's class and casts the item to
 * match. The two methods must agree on every integer, or the cast in onBindViewHolder fails. The
 * constructor callbacks are handed to the holders or to their composed content. scrollStates is
 * filled in onViewRecycled and read back when shortcut and sponsor rows are bound again.
 */
package app.event

import app.access.FeatureAccess
import app.actions.UpdateClickAction
import app.callbacks.CallbackDispatcher
import app.callbacks.EventButtonHolder
import app.compose.ComposeContentLambda
import app.content.ContentBlock
import app.coroutines.NotificationDiffCallback
import app.coroutines.SwitchSupplier
import app.databinding.FinishedUpdateBinding
import app.databinding.SelfieUpdateBinding
import app.databinding.ShortcutListBinding
import app.eventcore.tasks.SessionInfo
import app.featured.FeaturedContent
import app.featured.FeaturedViewHolder
import app.featured.GeneralContent
import app.featured.HeaderViewHolder
import app.featured.ListItemViewHolder
import app.featured.NewsletterContent
import app.featured.NewsletterViewHolder
import app.featured.ParticipantFinishedViewHolder
import app.featured.ParticipantLapViewHolder
import app.featured.ParticipantStartedViewHolder
import app.featured.ScrollStateHolder
import app.featured.SelfieViewHolder
import app.featured.ShortcutsViewHolder
import app.featured.SignUpContent
import app.featured.SignUpViewHolder
import app.featured.SponsorViewHolder
import app.featured.SponsorsViewHolder
import app.functions.Action
import app.functions.ValueCallback
import app.lifecycle.LifecycleViewHolder
import app.loadmore.LoadMoreHolderFactory
import app.model.ParticipantLapUpdate
import app.model.SignUpUpdate
import app.model.SponsorItem
import app.paging.LoadMoreViewHolder
import app.pictures.DefaultPictureLoader
import app.pictures.ImageLoaders
import app.pictures.request.PictureRequestBuilder
import app.pictures.request.PictureTargets
import app.recycler.DiffListAdapter
import app.recycler.ItemHolder
import app.sponsorholder.SponsorItemFactory
import app.sponsorrow.SponsorRowFactory
import app.time.TimeFormatting
import app.util.ViewUtils
import app.viewbinding.EmptyUpdatesBinding
import app.viewbinding.HeaderBinding
import app.viewbinding.StartedUpdateBinding
import app.viewmodel.ResourceHelper
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.s_2
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature

/**
 * Every callback is kept as a public property and passed on unchanged to holders or content;
 * retryListener alone may be null, and then binding the load-more row does nothing.
 */
class TimelineAdapter(
    val featuredListener: ValueCallback,
    val shortcutListener: ValueCallback,
    val sponsorListener: TimelineAction,
    val retryListener: TimelineAction?,
    val updatesListener: ValueCallback,
    val newsletterListener: Action,
    val selfieListener: Action,
    val headerListener: Action,
    val itemListener: Action,
    val navigationListener: Action
) : DiffListAdapter(DIFF_CALLBACK) {

    val featuredExpanded = ResourceHelper.createState(false)
    val updatesExpanded = ResourceHelper.createState(false)
    /**
     * Both start true and are read only when a lap holder is created, so they set the initial
     * visibility handed to that holder.
     */
    val liveVisible = ResourceHelper.createState(true)
    val finishedVisible = ResourceHelper.createState(true)
    /**
     * Saved layout-manager states keyed by adapter position; a value is written in onViewRecycled
     * and read in onBindViewHolder for shortcut and sponsor rows.
     */
    val scrollStates = SparseArray<Parcelable?>()

    /**
     * Items are told apart by runtime class first, then by contents; every item that matches no
     * branch, including null, gets type 0, which has no case of its own in onCreateViewHolder and
     * so gets the load-more holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is UpdateHeaderType -> when (item) {
                // Only the UPDATES header gets type -8 and the composed header; every other header
                // value gets -1 and the view-based header.
                UpdateHeaderType.UPDATES -> -8
                else -> -1
            }

            is String -> when (item) {
                "updates_empty" -> -4
                else -> -5
            }

            is List<*> -> when (item.firstOrNull()) {
                is ListShortcut -> -2
                else -> -3
            }

            is ListUpdate -> when (item) {
                is ListUpdate.Featured -> -290659282
                is ListUpdate.General -> -80148248
                is ListUpdate.ParticipantStarted -> -1451494539
                is ListUpdate.ParticipantFinished -> 257846270
                is ListUpdate.Sponsors -> when {
                    // Three sponsors give the row type -1836117863 and a horizontal list; one
                    // sponsor, or none, gives -6 and the single-sponsor layout.
                    item.items.size > 1 -> -1836117863
                    else -> -6
                }

                is ListUpdate.Partners -> when {
                    // Partners follow the same rule as sponsors: more than one item means the row
                    // type, otherwise -7.
                    item.items.size > 1 -> 1189002411
                    else -> -7
                }

                is ListUpdate.Selfie -> -906020504
                is ListUpdate.Newsletter -> 1102578873
                is SignUpUpdate -> 1400103400
                is ParticipantLapUpdate -> 424299254
                else -> 0
            }

            else -> 0
        }
    }

    // Layouts are inflated and their required child views looked up; a missing view fails with its resource name.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Each case must match a value returned by getItemViewType; values with no case here, such
        // as -3, -5 and 0, reach the else branch and get a load-more holder.
        return when (viewType) {
            -1 -> {
                // Each holder gets its own AdapterCallback built on this adapter with its own
                // integer, so clicks can be traced back to the adapter.
                val callback = AdapterCallback(this, 0)
                val view = s_2.h(parent, 2131558684, parent, false)
                // missingId is set just before each lookup, so when a lookup returns null the
                // exception below names the first view that was not found.
                var missingId = 2131361856
                val action = G1_2.z(2131361856, view) as TextView?
                if (action != null) {
                    missingId = 2131363489
                    val title = G1_2.z(2131363489, view) as TextView?
                    if (title != null) {
                        val root = view as LinearLayout
                        return HeaderViewHolder(HeaderBinding(root, action, title, 1), callback)
                    }
                }
                // Reached only when a lookup returned null; the resource name in the message
                // points at the missing view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            -8 -> UpdatesHeaderViewHolder(
                ComposeView(parent.context),
                updatesListener,
                updatesExpanded.value as Boolean
            )

            -2 -> {
                // The inflated root itself is the RecyclerView, so it is passed twice to the
                // binding, as root and as list.
                val callback = AdapterCallback(this, 3)
                val view = s_2.h(parent, 2131558694, parent, false)
                    ?: throw NullPointerException("rootView")
                val list = view as RecyclerView
                ShortcutsViewHolder(ShortcutListBinding(list, list, 0), callback)
            }

            -4 -> {
                val callback = SwitchSupplier(26, this)
                val view = s_2.h(parent, 2131558766, parent, false)
                var missingId = 2131362125
                val button = G1_2.z(2131362125, view) as EventButton?
                if (button != null) {
                    missingId = 2131362696
                    // Views that are not kept in the binding are still looked up, so a layout
                    // missing any of them fails here rather than later.
                    if (G1_2.z(2131362696, view) as ImageView? != null) {
                        missingId = 2131362860
                        if (G1_2.z(2131362860, view) as TextView? != null) {
                            missingId = 2131363562
                            if (G1_2.z(2131363562, view) as TextView? != null) {
                                val root = view as FrameLayout
                                return EventButtonHolder(EmptyUpdatesBinding(12, root, button), callback)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            -6 -> SponsorItemFactory.create(parent, true, AdapterCallback(this, 4))

            -7 -> SponsorItemFactory.create(parent, false, AdapterCallback(this, 5))

            -290659282 -> FeaturedViewHolder(
                ComposeView(parent.context),
                featuredListener
            )

            -1451494539 -> {
                // The started row takes two callbacks, one for clicks and one for the
                // profile-state button, and both go to the holder.
                val clickCallback = AdapterCallback(this, 6)
                val stateCallback = AdapterCallback(this, 7)
                val view = s_2.h(parent, 2131558764, parent, false)
                // Nine lookups are made in this order; every one must return a view before the
                // binding can be built, and the first failure decides the exception message.
                var missingId = 2131362150
                if (G1_2.z(2131362150, view) as CardView? != null) {
                    missingId = 2131362578
                    val profileState = G1_2.z(2131362578, view) as EventProfileStateButton?
                    if (profileState != null) {
                        missingId = 2131362712
                        val avatar = G1_2.z(2131362712, view) as ImageView?
                        if (avatar != null) {
                            missingId = 2131362715
                            if (G1_2.z(2131362715, view) as CardView? != null) {
                                missingId = 2131362757
                                val initials = G1_2.z(2131362757, view) as TextView?
                                if (initials != null) {
                                    missingId = 2131362798
                                    val actionButton = G1_2.z(2131362798, view) as AppCompatButton?
                                    if (actionButton != null) {
                                        missingId = 2131363009
                                        val progress = G1_2.z(2131363009, view) as DonutProgress?
                                        if (progress != null) {
                                            missingId = 2131363543
                                            val date = G1_2.z(2131363543, view) as TextView?
                                            if (date != null) {
                                                missingId = 2131363562
                                                val title = G1_2.z(2131363562, view) as TextView?
                                                if (title != null) {
                                                    val root = view as ConstraintLayout
                                                    val binding = StartedUpdateBinding(
                                                        root, profileState, avatar, initials, actionButton,
                                                        progress, date, title
                                                    )
                                                    return ParticipantStartedViewHolder(binding, clickCallback, stateCallback)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The finished row checks twelve views, including a Barrier and a divider; only the
            // ones passed to FinishedUpdateBinding are kept.
            257846270 -> {
                val clickCallback = AdapterCallback(this, 8)
                val view = s_2.h(parent, 2131558763, parent, false)
                var missingId = 2131362150
                if (G1_2.z(2131362150, view) as CardView? != null) {
                    missingId = 2131362378
                    val progressText = G1_2.z(2131362378, view) as TextView?
                    if (progressText != null) {
                        missingId = 2131362380
                        if (G1_2.z(2131362380, view) as Barrier? != null) {
                            missingId = 2131362381
                            if (G1_2.z(2131362381, view) as TextView? != null) {
                                missingId = 2131362383
                                val divider = G1_2.z(2131362383, view) as View?
                                if (divider != null) {
                                    missingId = 2131362402
                                    val result = G1_2.z(2131362402, view) as TextView?
                                    if (result != null) {
                                        missingId = 2131362403
                                        if (G1_2.z(2131362403, view) as TextView? != null) {
                                            missingId = 2131362578
                                            val profileState = G1_2.z(2131362578, view) as EventProfileStateButton?
                                            if (profileState != null) {
                                                missingId = 2131362712
                                                val avatar = G1_2.z(2131362712, view) as ImageView?
                                                if (avatar != null) {
                                                    missingId = 2131362715
                                                    if (G1_2.z(2131362715, view) as CardView? != null) {
                                                        missingId = 2131362757
                                                        val initials = G1_2.z(2131362757, view) as TextView?
                                                        if (initials != null) {
                                                            missingId = 2131363009
                                                            val progress = G1_2.z(2131363009, view) as DonutProgress?
                                                            if (progress != null) {
                                                                missingId = 2131363543
                                                                val date = G1_2.z(2131363543, view) as TextView?
                                                                if (date != null) {
                                                                    missingId = 2131363562
                                                                    val title = G1_2.z(2131363562, view) as TextView?
                                                                    if (title != null) {
                                                                        val root = view as ConstraintLayout
                                                                        val binding = FinishedUpdateBinding(
                                                                            root, progressText, divider, result,
                                                                            profileState, avatar, initials, progress,
                                                                            date, title
                                                                        )
                                                                        return ParticipantFinishedViewHolder(binding, clickCallback)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            -80148248 -> ListItemViewHolder(
                ComposeView(parent.context),
                featuredListener
            )

            -1836117863 -> SponsorRowFactory.create(parent, true, AdapterCallback(this, 9))

            // Partner rows use the same factory as sponsor rows, with the flag false instead of
            // true.
            1189002411 -> SponsorRowFactory.create(parent, false, AdapterCallback(this, 1))

            -906020504 -> {
                val clickCallback = AdapterCallback(this, 2)
                val view = s_2.h(parent, 2131558765, parent, false)
                var missingId = 2131362150
                if (G1_2.z(2131362150, view) as CardView? != null) {
                    missingId = 2131362712
                    val image = G1_2.z(2131362712, view) as ImageView?
                    if (image != null) {
                        missingId = 2131363543
                        val date = G1_2.z(2131363543, view) as TextView?
                        if (date != null) {
                            val root = view as ConstraintLayout
                            return SelfieViewHolder(SelfieUpdateBinding(root, image, date), clickCallback)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1102578873 -> NewsletterViewHolder(
                ComposeView(parent.context),
                newsletterListener
            )

            1400103400 -> SignUpViewHolder(
                ComposeView(parent.context),
                selfieListener
            )

            // The two visibility values are Booleans read when the holder is created, so later
            // changes to liveVisible or finishedVisible do not reach an existing holder through
            // these arguments.
            424299254 -> ParticipantLapViewHolder(
                ComposeView(parent.context),
                parent.context,
                liveVisible.value as Boolean,
                finishedVisible.value as Boolean,
                headerListener,
                itemListener,
                navigationListener
            )

            else -> LoadMoreHolderFactory.create(parent)
        }
    }

    /**
     * Holders are reused, so each branch sets or clears every field it shows; the item is cast by
     * the holder's class, which works only while the types from getItemViewType stay matched to
     * the holders built for them.
     */
    override fun onBindViewHolder(holder: ItemHolder, typedPosition: Int) {
        val item = getItem(typedPosition)

        when (holder) {
            is HeaderViewHolder -> (item as UpdateHeaderType).let { type ->
                holder.binding.apply {
                    // The action text is hidden when the header has no directions, and becomes an
                    // empty string when it has no action text resource, so a reused header never
                    // shows stale text.
                    title.setText(type.titleRes)
                    action.isGone = type.directions == null
                    action.text = type.actionTextRes?.let {
                        root.context.getString(it)
                    } ?: ""
                }
            }

            is UpdatesHeaderViewHolder -> (item as UpdateHeaderType).let { type ->
                val expanded = updatesExpanded.value as Boolean
                // The expanded flag is read again at each bind, unlike at creation, so rebinding a
                // row shows the current value.
                holder.composeView.setContent(
                    ComposeContentLambda(745356065, HeaderContent(0, holder, type, expanded), true)
                )
            }

            is ShortcutsViewHolder -> {
                val items = item as List<*>

                // With no saved state the list is submitted and the bind ends; otherwise the saved
                // scroll state is restored first and the list submitted after it.
                val state =
                    scrollStates[typedPosition] ?: return holder.shortcutAdapter.submitList(items)
                holder.layoutManager.restoreState(state)
                holder.shortcutAdapter.submitList(items)
            }

            is SponsorsViewHolder -> {
                // If the item is not a SponsorItem, an empty list is used and the spacing below
                // works out to zero.
                val items = (item as? SponsorItem)?.items ?: emptyList()
                val state = scrollStates[typedPosition]
                val layoutManager = holder.layoutManager
                if (state != null) {
                    layoutManager.restoreState(state)
                }
                // Spacing goes only between items: with four sponsors and a spacing of 8 px the
                // total is 3 × 8 = 24 px; with one or none, Math.max keeps it at 0 instead of -8.
                val spacing = holder.binding.root.resources.getDimensionPixelSize(2131166153)
                layoutManager.totalSpacing = Math.max(0, items.size - 1) * spacing
                holder.sponsorAdapter.submitList(items)
            }

            is SponsorViewHolder -> (item as SponsorItem).items.firstOrNull()?.let { sponsor ->
                holder.apply {
                    // The click listener is rebuilt at each bind with the current sponsor, so a
                    // reused holder never reports the sponsor it showed before.
                    ViewUtils.setItemClickListener(holder, CallbackDispatcher(17, holder, sponsor))
                    binding.apply {
                        val loader = ImageLoaders.forContext(image.context)
                        val request = PictureRequestBuilder(image.context)
                        request.data = sponsor.imageUrl
                        PictureTargets.into(request, image)
                        (loader as DefaultPictureLoader).enqueue(request.build())
                        name.text = sponsor.name

                        // The name and its background share the holder's showName flag, so they
                        // are shown or hidden together.
                        name.isVisible = showName
                        nameBackground.isVisible = showName
                    }
                }
            }

            is FeaturedViewHolder -> (item as ListUpdate.Featured).let { update ->
                holder.composeView.setContent(
                    ComposeContentLambda(1733724112, FeaturedContent(update, holder), true)
                )
            }

            is ParticipantStartedViewHolder -> (item as ListUpdate.ParticipantStarted).let { update ->
                holder.reset()
                // The holder is reset before any field is set, and the avatar is loaded only when
                // the participant has both a profile and an image URL.
                val participant = update.participant
                val profile = participant.profile
                holder.binding.apply {
                    (profileState as EventProfileStateButton).setProfileState(participant)
                    (title as TextView).text = update.title

                    if (profile != null) {
                        val imageUrl = profile.imageUrl
                        if (imageUrl != null) {
                            val avatarView = avatar as ImageView
                            val loader = ImageLoaders.forContext(avatarView.context)
                            val request = PictureRequestBuilder(avatarView.context)
                            request.data = imageUrl
                            PictureTargets.into(request, avatarView)
                            (loader as DefaultPictureLoader).enqueue(request.build())
                        }
                    }

                    val button = actionButton as AppCompatButton
                    initials.text = participant.initials()
                    // Initials show exactly when there is no image URL, also when the profile
                    // itself is null, so one of avatar or initials stands in for the participant.
                    initials.isVisible = profile?.imageUrl == null
                    (progress as DonutProgress).progress = participant.raceProgress().percentage()
                    // The theme color is read from SessionInfo at each bind and used for both the
                    // button text and its background tint.
                    button.setTextColor(ViewUtils.colorStateListOf(SessionInfo.themeColor()))
                    button.backgroundTintList = ViewUtils.colorStateListOf(SessionInfo.themeColor())

                    date.text = TimeFormatting.getPrettyTime(update.date, root.context)
                }
            }

            is ParticipantFinishedViewHolder -> (item as ListUpdate.ParticipantFinished).let { update ->
                holder.reset()
                val participant = update.participant
                holder.binding.apply {
                    // The profile-state button is wired through FeatureAccess with the
                    // LIVE_TRACKING feature and a click action built from this update.
                    FeatureAccess.setAccessEntries(
                        profileState,
                        arrayOf(Feature.LIVE_TRACKING),
                        true,
                        UpdateClickAction(6, update)
                    )

                    val participantInitials = participant.initials()
                    val profile = participant.profile
                    initials.text = participantInitials
                    title.text = update.title

                    if (profile != null) {
                        val imageUrl = profile.imageUrl
                        if (imageUrl != null) {
                            val loader = ImageLoaders.forContext(avatar.context)
                            val request = PictureRequestBuilder(avatar.context)
                            request.data = imageUrl
                            PictureTargets.into(request, avatar)
                            (loader as DefaultPictureLoader).enqueue(request.build())
                        }
                    }

                    // Same rule as in the started row: initials show only when no image URL
                    // exists.
                    initials.isVisible = profile?.imageUrl == null
                    val raceProgress = participant.raceProgress()
                    progress.progress = raceProgress.percentage()
                    // Progress percent, its text label and the result time are all taken from the
                    // participant, so the ring and the text come from the same race-progress
                    // value.
                    progressText.text = raceProgress.label(root.context, null)
                    result.text = participant.resultTime()

                    date.text = TimeFormatting.getPrettyTime(update.date, root.context)
                }
            }

            is ListItemViewHolder -> (item as ListUpdate.General).let {
                holder.composeView.setContent(
                    ComposeContentLambda(504635806, GeneralContent(it, holder), true)
                )
            }

            is SelfieViewHolder -> (item as ListUpdate.Selfie).let { update ->
                holder.reset()
                holder.binding.apply {
                    val loader = ImageLoaders.forContext(image.context)
                    val request = PictureRequestBuilder(image.context)
                    request.data = update.imageUrl
                    PictureTargets.into(request, image)
                    (loader as DefaultPictureLoader).enqueue(request.build())

                    date.text = TimeFormatting.getPrettyTime(update.date, root.context)

                    // A reused holder may still carry the listener of an earlier clickable selfie,
                    // so the non-clickable branch clears the listener and turns clickability off.
                    if (update.clickable) {
                        ViewUtils.setItemClickListener(holder, holder.clickListener)
                    } else {
                        root.setOnClickListener(null)
                        root.isClickable = false
                    }
                }
            }

            is NewsletterViewHolder -> (item as ListUpdate.Newsletter).let { update ->
                holder.composeView.setContent(
                    ComposeContentLambda(-253241093, NewsletterContent(update, holder), true)
                )
            }

            is SignUpViewHolder -> holder.composeView.setContent(
                ComposeContentLambda(-317788326, SignUpContent(holder, 1), true)
            )

            is ParticipantLapViewHolder -> holder.composeView.setContent(
                ComposeContentLambda(-2019263934, ContentBlock(12, holder), true)
            )

            is LoadMoreViewHolder -> retryListener?.invoke()
            else -> return
        }
    }

    // Keeps the scroll position of nested lists so it can be restored when the row is bound again.
    override fun onViewRecycled(holder: ItemHolder) {
        // A when takes only its first matching branch, so a holder that is both a
        // ScrollStateHolder and a LifecycleViewHolder saves its scroll state but is not reset
        // here.
        when (holder) {
            is ScrollStateHolder -> scrollStates.put(
                holder.boundPosition(),
                holder.scrollLayoutManager().saveState()
            )

            is LifecycleViewHolder -> holder.reset()
        }
    }

    companion object {
        /**
         * Kept in the companion because it is passed to the superclass constructor, where instance
         * members are not yet available.
         */
        val DIFF_CALLBACK = NotificationDiffCallback(12)
    }
}
