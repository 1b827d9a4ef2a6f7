/*
 * Bundles about thirty parameterless callbacks into one Function0, where the integer kind picks
 * the branch invoke runs, and owner and arg are the captured values each branch casts to the types
 * it needs. Most kinds resolve a Lazy to choose a ViewModel factory for one fragment type. The
 * others complete pending navigation transitions, clear a user's pending flag, forward input
 * events to a compose host, detach a hosted view, or turn tracked scroll positions into
 * accessibility updates. A wrong owner or arg type fails with ClassCastException at the first
 * cast, and any kind above 28 falls to the scroll branch. The file-level Suppress lets the code
 * reach internal members such as the android views handler getter.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambdas

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.gms.internal.measurement.G1_2

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.getAllUncoveredSemanticsNodesToIntObjectMap
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

import app.chat.PageStateHolder
import app.model.Answer
import app.reporting.ClientHolder
import app.user.AppUser
import channels.ChannelSender
import factories.ViewModelFactories
import interop.HostedViewHolder
import modifiers.BaseNode
import modifiers.OutlineNode
import nav.NavEntry
import nav.NavState
import nav.defaultFactory
import platform.AndroidComposeViewHost
import platform.ComposeOwner
import platform.NodeWrapper
import platform.ScrollDragState
import platform.`getAndroidViewsHandler$ui_release`
import platform.horizontalRange
import platform.id
import platform.lastHorizontal
import platform.lastVertical
import platform.node
import platform.verticalRange

/**
 * Several parameterless callbacks in one class; [kind] selects which one [invoke] runs.
 */
class MultiLambda(
    val kind: Int,
    val owner: Any?,
    val arg: Any?,
) : Function0<Any?> {

    /**
     * Builds a kind-4 callback, with the nav state as owner and the fragment as arg, which is the
     * order the kind-4 branch casts them in.
     */
    constructor(fragment: Fragment, entry: NavEntry, navState: NavState) : this(4, navState, fragment)

    /**
     * The callback holds only its three vals, so each call redoes its branch's work against the
     * current state of owner and arg.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 and 1 scope the factory to the hosting activity: the Lazy must yield a
            // NavEntry, whose default factory is passed to forActivity, and requireActivity throws
            // when the fragment is not attached.
            0 -> {
                val fragment = owner as ProfileSetupFragment
                val activity = fragment.requireActivity()
                return ViewModelFactories.forActivity(activity, ((arg as Lazy<*>).value as NavEntry).defaultFactory)
            }
            1 -> {
                val fragment = owner as ProfileSetupLiveTrackingFragment
                val activity = fragment.requireActivity()
                return ViewModelFactories.forActivity(activity, ((arg as Lazy<*>).value as NavEntry).defaultFactory)
            }
            2 -> {
                // Prefer the store owner's own factory, fall back to the fragment's.
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ProfileSetupShareProfileFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ProfileStartNumberBottomSheetFragment).defaultViewModelProviderFactory
            }
            4 -> {
                // Every entry in the current transitionsInProgress value is marked complete,
                // whichever fragment it belongs to; the fragment appears only in the log text,
                // which is written only when verbose fragment logging is on.
                val navState = owner as NavState
                val fragment = arg as Fragment
                for (entry in navState.transitionsInProgress.value) {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared")
                    }
                    navState.markTransitionComplete(entry)
                }
                return Unit
            }
            5 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as EventsListFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val holder = owner as PageStateHolder
                // With a current user, the pending flag is cleared before update pushes the user
                // with null as its second argument; with no user nothing is updated, but the
                // optional callback in arg still runs.
                val user = holder.currentUser
                if (user != null) {
                    user.pending = false
                    holder.update(user, null)
                }
                val function = arg as (() -> Any?)?
                function?.invoke()
                return Unit
            }
            7 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as EventsOverviewFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ProgramBottomSheetFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ScanQrFragment).defaultViewModelProviderFactory
            }
            10 -> {
                // Passes arg unchanged, null included, to the sender and returns Unit rather than
                // any result of the send.
                val channelApi = owner as ChannelSender
                channelApi.send(arg)
                return Unit
            }
            11 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as RaceFinishDialogFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val user = owner as AppUser
                // The && short-circuits, so the answer is checked only when j returns true; the
                // callback gets true only when both hold, and a YES answer whose code fails j
                // gives false.
                val confirmed = G1_2.j(user.code) && user.answer == Answer.YES
                (arg as (Boolean) -> Any?).invoke(confirmed)
                return Unit
            }
            13 -> {
                val node = owner as OutlineNode
                arg as ContentDrawScope
                // The outline is rebuilt from the node's current shape and the scope's layout
                // direction each time this runs, so it always reflects the latest shape.
                // (BackgroundNode and its outline are file-private: the public call drops its last
                // outline and shape, and its next draw builds the outline in this scope.)
                node.onObservedReadsChanged()
                return Unit
            }
            // Stores the result of f_2.i for the node and LocalPinnableContainer in the shared
            // ref, so the caller reads it from element after invoke returns Unit.
            14 -> {
                (owner as Ref.ObjectRef<Any?>).element = androidx.compose.ui.node.f_2.i(
                    arg as BaseNode,
                    androidx.compose.ui.layout.LocalPinnableContainer
                )
                return Unit
            }
            15 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SearchEventsFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as RaceListBottomSheetFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ExploreFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as RankingListFragment).defaultViewModelProviderFactory
            }
            19 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SearchRankingFragment).defaultViewModelProviderFactory
            }
            20 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as RankingFilterFragment).defaultViewModelProviderFactory
            }
            21 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as FollowersFragment).defaultViewModelProviderFactory
            }
            22 -> {
                // The cast result is discarded; the cast only has to succeed before the context's
                // cache directory is returned as a File.
                val holder = owner as ClientHolder
                // Fails when the error-reporting client is missing.
                holder.client as com.bugsnag.android.t_2
                return (arg as Context).cacheDir
            }
            23 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as FollowingFragment).defaultViewModelProviderFactory
            }
            24 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as RouteMapFragment).defaultViewModelProviderFactory
            }
            25 -> {
                val storeOwner = (arg as Lazy<*>).value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SavedEventsFragment).defaultViewModelProviderFactory
            }
            // Kinds 26 and 27 pass the event straight to the host and return whatever its dispatch
            // method returns.
            26 -> {
                return (owner as AndroidComposeViewHost).dispatchKeyEvent(arg as KeyEvent)
            }
            27 -> {
                val view = owner as AndroidComposeViewHost
                return view.dispatchGenericMotionEvent(arg as MotionEvent)
            }
            28 -> {
                val view = owner as AndroidComposeViewHost
                // The holder is taken out of the handler without a layout request, then unlinked
                // from both lookup maps.
                val handler = view.`getAndroidViewsHandler$ui_release`()
                val holder = arg as HostedViewHolder
                handler.removeViewInLayout(holder)
                // The inner remove runs first and yields the layout node mapped to the holder,
                // which is then the key removed from layoutNodeToHolder; a holder with no entry
                // gives a null key.
                view.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                    .remove(view.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder))
                holder.setImportantForAccessibility(0)
                return Unit
            }
            else -> {
                // Turns a change in tracked scroll position into accessibility updates; owner
                // holds the ranges and the last seen values, and arg is the compose owner whose
                // view and semantics are updated.
                val event = arg as ComposeOwner
                val node = owner as ScrollDragState

                val xAnim = node.horizontalRange
                val yAnim = node.verticalRange
                val xCurr = node.lastHorizontal
                val yCurr = node.lastVertical

                // A missing range or a missing last value gives a delta of 0. With a range value
                // of 120f and lastHorizontal at 100f, xDelta is 20f. On a first run lastHorizontal
                // is null, so no update is sent, but the current value is still stored below.
                val xDelta: Float = if (xAnim == null || null == xCurr) 0f else xAnim.value.invoke() - xCurr
                val yDelta: Float = if (yAnim == null || null == yCurr) 0f else yAnim.value.invoke() - yCurr

                if (xDelta != 0f || yDelta != 0f) {
                    val targetNodeId = node.id
                    // The delegate's focus ids, focused node infos and boundsInScreen are private: its
                    // node provider's findFocus is the public call that builds the input and the
                    // accessibility focused node's info with its bounds in screen.
                    val startNode = event.getAccessibilityNodeProvider(event.view)
                    // Both findFocus results are discarded, and an IllegalStateException from
                    // either lookup is caught so the rest of the update still runs.
                    if (startNode != null) {
                        try {
                            startNode.findFocus(AccessibilityNodeInfoCompat.FOCUS_INPUT)
                        } catch (e: IllegalStateException) {
                        }
                    }

                    val endNode = event.getAccessibilityNodeProvider(event.view)
                    if (endNode != null) {
                        try {
                            endNode.findFocus(AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY)
                        } catch (e: IllegalStateException) {
                        }
                    }

                    // Requests a redraw of the host view once the position has moved.
                    event.view.invalidate()

                    // Only a node found under this id in the uncovered semantics map gets a layout
                    // change; a missing node, layout info or layout node skips it without error.
                    val movingNodeWrapper = event.view.semanticsOwner.getAllUncoveredSemanticsNodesToIntObjectMap().get(targetNodeId) as NodeWrapper?
                    if (movingNodeWrapper != null) {
                        val layoutInfo = movingNodeWrapper.node
                        if (layoutInfo != null) {
                            val layoutNode = layoutInfo.layoutNode
                            if (layoutNode != null) {
                                // The delegate's pending scroll ranges are private: onLayoutChange
                                // queues the moved node for the delegate's event loop, which sends
                                // its scroll event.
                                event.onLayoutChange(layoutNode)
                            }
                        }
                    }
                }

                // The last values are saved after the update so the next run measures its delta
                // from this one; the range lambdas run again here, so a value that changed since
                // the delta was read is the one stored.
                if (xAnim != null) {
                    node.lastHorizontal = xAnim.value.invoke()
                }
                if (yAnim != null) {
                    node.lastVertical = yAnim.value.invoke()
                }

                return Unit
            }
        }
    }
}
