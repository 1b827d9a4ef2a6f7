/*
 * Routes two-argument callbacks from many unrelated screens through one class: the constructor
 * stores an integer selector and one captured object, and each call to invoke casts that object
 * and the two arguments to the types its selector branch expects. Branches cover settings
 * switches, fragment result listeners, list adapter clicks, chart labels, header copying, a
 * dependency-injection definition, recomposition of composables and a flow context check. Most
 * branches return Unit; branches 4, 9, 12 and 13 return values to their callers. Nothing is shared
 * between calls except the captured object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.event.settings

import items.UnitType as ActionType
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel as ScopeProvider
import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.click.MultiTypeAdapter
import app.core.ParticipantFollowAction
import app.filters.FilterAdapter
import app.lambdas.GpsViewModel
import app.lambdas.ProfileSetupPagerAdapter
import app.lazy.CreateProfileSaveAction
import app.prefs.PreferenceStore
import article.bottomsheet.ArticleBottomSheetViewModel
import com.google.android.gms.internal.measurement.CompiledBadge
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget
import core.SportIdConfig as TimelineModule
import navigation.DialogUtils
import app.event.ActionDispatcher
import events.OverviewAdapter
import holders.CategoryHolder
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import links.Descriptions
import messaging.EventSender
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.global.Feature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.editor.AdjustTimelineAction
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel as Presenter
import profile.ProfileUtils
import properties.BooleanParam
import racefilter.FilterCallbacks
import rankings.RankingRaceAction
import rankings.RankingViewModel
import screens.ScreenHelper

/**
 * Two-argument callback shared by several screens; [id] selects the behaviour and [arg] is the captured value.
 */
class DispatchLambda(val id: Int, val arg: Any?) : (Any?, Any?) -> Any? {

    /**
     * The first Int is ignored, so this builds the same callback as the primary constructor with
     * id and arg.
     */
    constructor(ignored: Int, id: Int, arg: Any?) : this(id, arg)

    /**
     * Each branch does unchecked casts of arg, p1 and p2, so a callback built with the wrong id
     * for its call site fails with ClassCastException on the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            // The settings fragment is captured once; every switch branch reaches the view model
            // or analytics through it.
            val fragment = arg as SettingsFragment
            val item = p1 as SettingsSwitchAction
            val isEnabled = p2 as Boolean
            when (item) {
                SettingsSwitchAction.GENERAL_UPDATES -> {
                    val notifications = fragment.viewModel
                    notifications.analytics.tracker.track(
                        AnalyticsEvent(
                            "settings_click_general_updates",
                            BooleanParam(isEnabled)
                        )
                    )
                    // The final integer passed to SettingsSyncCoroutine is the only thing that
                    // differs between the general, live tracking and newsletter branches; 0 is
                    // used here.
                    notifications.viewModelScope.launch(
                        block = SettingsSyncCoroutine(notifications, isEnabled, null, 0)
                    )
                }

                SettingsSwitchAction.LIVE_TRACKING_UPDATES -> {
                    val notifications = fragment.viewModel
                    notifications.analytics.tracker.track(
                        AnalyticsEvent(
                            "settings_click_live_tracking_updates",
                            BooleanParam(isEnabled)
                        )
                    )
                    notifications.viewModelScope.launch(
                        block = SettingsSyncCoroutine(notifications, isEnabled, null, 1)
                    )
                }

                // Turning the private account on only navigates and sends no analytics or save;
                // turning it off tracks the false value and launches the save action.
                SettingsSwitchAction.PRIVATE_ACCOUNT -> {
                    if (isEnabled) {
                        DialogUtils.navigate(
                            2131361991,
                            fragment.navController
                        )
                    } else {
                        val notifications = fragment.viewModel
                        notifications.analytics.tracker.track(
                            AnalyticsEvent(
                                "settings_click_private_account",
                                BooleanParam(false)
                            )
                        )
                        notifications.viewModelScope.launch(
                            block = CreateProfileSaveAction(notifications, null, 4)
                        )
                    }
                }

                // Unlike the other switches, the newsletter launches its coroutine before the
                // analytics event is tracked, and it tracks through the fragment's analytics, not
                // the view model's.
                SettingsSwitchAction.NEWSLETTER -> {
                    val notifications = fragment.viewModel
                    notifications.viewModelScope.launch(
                        block = SettingsSyncCoroutine(notifications, isEnabled, null, 2)
                    )
                    fragment.analytics.tracker.track(
                        AnalyticsEvent(
                            "settings_click_newsletter",
                            BooleanParam(isEnabled)
                        )
                    )
                }
            }
            Unit
        }

        1 -> {
            val map = arg as Db.f_2
            val chart = p1 as yb.b_2
            val rangeConfig = p2 as Gb.g_2
            // Only the captured object and the first argument are used; the third argument is cast
            // but ignored.
            with(chart) { map at 4.0f }
            Unit
        }

        2 -> {
            val store = arg as Hd.A_2
            val startOfDay = p1 as String
            val maxLength = p2 as List<String>
            // The list of values is appended under the single name given as the first argument.
            store.encodedParameters.appendAll(startOfDay, maxLength)
            Unit
        }

        3 -> {
            val adapter = arg as MultiTypeAdapter
            val position = p1 as Int
            val feature = p2 as Feature
            (adapter.host as (Any?) -> Any?).invoke(feature)
            // The host callback runs with the clicked feature before the adapter's selected
            // position changes, so the host sees the old selection while it handles the click.
            adapter.setSelectedPosition(position)
            Unit
        }

        4 -> {
            val module = arg as TimelineModule
            val recipe = p1 as Scope
            val app = p2 as ParametersHolder
            // The captured module is returned as is; the Koin scope and parameters are cast but
            // unused, so every resolution gets the same instance.
            module
        }

        5 -> {
            val dialog = arg as Presenter
            val input = p1 as Composer
            val padding = p2 as Int
            // The Int argument is not used; the changed flags passed to the render call are always
            // derived from 1.
            ScreenHelper.render(dialog, input, updateChangedFlags(1))
            Unit
        }

        6 -> {
            val adapter = arg as MultiTypeAdapter
            val position = p1 as Int
            // Same flow as branch 3, but the clicked value is an ActionType instead of a Feature.
            val feature = p2 as ActionType
            (adapter.host as (Any?) -> Any?).invoke(feature)
            adapter.setSelectedPosition(position)
            Unit
        }

        7 -> {
            val value = arg as Bf.a_2
            val name = p1 as String
            val values = p2 as List<String>
            // The value list is appended under the given name on the captured object.
            value.appendAll(name, values)
            Unit
        }

        8 -> {
            val fragment = arg as FollowPinCodeFragment
            val key = p1 as String
            val result = p2 as Bundle
            // A missing participant id reads as -1, which skips navigation entirely.
            val participantId = result.getLong("extra_participant_id", -1L)
            if (participantId != -1L) {
                val api = fragment.navController
                // The pin code screen is popped before navigating, so back from the participant
                // screen does not return to the pin entry.
                api.value.popBackStack()
                ProfileUtils.navigate(api.value, ParticipantFollowAction(participantId))
            }
            Unit
        }

        9 -> {
            val chars = arg as CharArray
            val timeMillis = p1 as CharSequence
            val offset = p2 as Int
            // Returns the first position at or after offset holding any of the captured
            // characters, paired with a match length of 1; for chars [',', ';'], "a;b" and offset
            // 0 the result is Pair(1, 1), and no match gives null.
            val index = timeMillis.indexOfAny(chars, offset, false)
            if (index < 0) null else Pair(index, 1)
        }

        10 -> {
            val fragment = arg as nu.veldezo.event_core.feature.timeline.TimelineFragment
            val key = p1 as String
            val result = p2 as Bundle
            // The selfie id defaults to -1 when absent, in which case the timeline is left
            // untouched.
            val selfieId = result.getLong("extra_selfie_id", -1L)
            if (selfieId != -1L) {
                val content = fragment.timelineViewModel
                val value = content.timelineState.value as nu.veldezo.event_core.data.model.Timeline?
                if (value != null) {
                    val updates = value.items.toMutableList()
                    // Only the first selfie whose id matches is removed; when none matches,
                    // nothing is published.
                    val selfieIndex = updates.indexOfFirst {
                        it is ListUpdate.Selfie && it.id == selfieId
                    }
                    if (selfieIndex != -1) {
                        updates.removeAt(selfieIndex)
                        // A copy of the timeline with the shortened list is published, so the
                        // previous timeline object is left unmodified.
                        content.timelineLiveData.setValue(
                            value.copy(items = updates)
                        )
                    }
                }
            }
            Unit
        }

        11 -> {
            val navigator = arg as ScopeProvider
            val app = p1 as Composer
            val lastKey = p2 as Int
            // As in branch 5, the Int argument is ignored and the changed flags come from 1.
            EventSender.render(navigator, app, updateChangedFlags(1))
            Unit
        }

        12 -> {
            val km = arg as ArrayList<*>
            val tooltipText = p1 as yb.g_2
            val tooltipLabel = p2 as List<*>
            // The marker's x value selects the label; x equal to the size of the captured list
            // yields a fixed symbol string instead of a distance.
            val xValue = (tooltipLabel[0] as LineCartesianLayerMarkerTarget).x.toInt()
            if (xValue == km.size) {
                "\uD83C\uDFC1"
            } else {
                // Otherwise the entry at x - 1 is divided by 1000 and formatted with one optional
                // decimal; for an entry of 12345 this gives 12.345 and the label "12.3 km".
                val km = (km[xValue - 1] as Number).toDouble() / 1000.0
                val decimalFormat = DecimalFormat("0.#")

                val formattedValue = decimalFormat.format(km)
                "$formattedValue km"
            }
        }

        13 -> {
            val collector = arg as kotlinx.coroutines.flow.internal.SafeCollector<*>
            val min = p1 as Int
            val element = p2 as CoroutineContext.Element
            // Called once per context element while folding an emitting context, with min as the
            // running count; the element is compared against the same key in the collector's own
            // context.
            val key = element.key
            val value = collector.collectContext[key]
            if (key === Job) {
                val invariantViolationPart = value as Job?
                var caller = element as Job?
                // Walk up through scope coroutines until the collecting job or a foreign job is reached.
                while (true) {
                    if (caller == null) break
                    // The loop climbs past scope coroutines only; it stops at the collector's job,
                    // at a job that is not a scope coroutine, or when a parent is missing.
                    if (caller === invariantViolationPart || caller !is kotlinx.coroutines.internal.ScopeCoroutine<*>) break
                    val parent = caller.parent
                    if (parent != null) {
                        caller = parent
                        continue
                    }
                    caller = null
                }

                // Reaching anything other than the collector's own job means the emission came
                // from another coroutine, so an IllegalStateException is thrown.
                if (caller !== invariantViolationPart) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            caller + ", expected child of " + invariantViolationPart +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A matching job adds 1 to the count only when the collector has a job of its own;
                // with none, the count is unchanged.
                if (invariantViolationPart != null) {
                    min + 1
                } else min
            } else if (element !== value) {
                // Any other element that differs from the collector's context yields
                // Int.MIN_VALUE, which marks a context mismatch to the caller; an identical
                // element adds 1.
                Int.MIN_VALUE
            } else min + 1
        }

        14 -> {
            val context = arg as FeaturedArticleFragment
            val id = p1 as String
            val articleUrl = p2 as String
            val viewModel = context.viewModel
            (viewModel as ArticleBottomSheetViewModel).trackUpdateClick(id, articleUrl)
            Descriptions.openUrl(context, articleUrl)
            Unit
        }

        15 -> {
            val context = arg as GeneralArticleFragment
            val id = p1 as String
            val articleUrl = p2 as String
            val viewModel = context.viewModel
            (viewModel as ArticleBottomSheetViewModel).trackUpdateClick(id, articleUrl)
            Descriptions.openUrl(context, articleUrl)
            Unit
        }

        16 -> {
            val remove = arg as ActionDispatcher
            val property = p1 as Composer
            val isEnabled = p2 as Int
            CompiledBadge.d(
                remove,
                property,
                updateChangedFlags(7)
            )
            Unit
        }

        17 -> {
            val fragment = arg as EventsFilterMapFragment
            val key = p1 as String
            val result = p2 as Bundle
            // Re-selects the stored marker without the final flag, and does nothing when no marker
            // is stored; the result key and bundle are unused.
            val newIndex = fragment.selectedMarker
            if (newIndex != null) {
                fragment.selectMarker(newIndex.first, newIndex.second, false)
            }
            Unit
        }

        18 -> {
            val setup = arg as ProfileSetupFragment
            val key = p1 as String
            val result = p2 as Bundle
            val profileViewModel: GpsViewModel = setup.viewModel
            val value = setup.viewModel.currentPage.value
            val paginatorAdapter: ProfileSetupPagerAdapter? = setup.pagerAdapter
            // The last page index is the page count minus 1; with no adapter, value2 is null, so
            // any non-null current page compares unequal.
            val value2: Int? = paginatorAdapter?.let { paginator ->
                paginator.pages.count() - 1
            }
            // The last page flag is true only when the current page equals that index, for example
            // page 2 of 3 pages.
            profileViewModel.setLastPage(value == value2)
            Unit
        }

        19 -> {
            val viewModel: FilterCallbacks = arg as FilterCallbacks
            val view = p1 as View
            val isEnabled = p2 as Boolean
            // Checking the box filters to races in the AFTER state; unchecking sends null rather
            // than an empty list.
            val container = (if (isEnabled) listOf(RaceState.AFTER) else null)
            viewModel.onRaceStatesChanged.invoke(container)
            Unit
        }

        20 -> {
            val holder = arg as OverviewAdapter
            val keyVal = p1 as CategoryHolder
            val config = p2 as Event
            // The row's scroll state is saved under its adapter position before the filter
            // changes, so it can be restored when the row is rebound.
            holder.scrollStates.put(keyVal.bindingAdapterPosition, keyVal.layoutManager.onSaveInstanceState())
            holder.onFilterSelected(config)
            Unit
        }

        21 -> {
            val fragment = arg as RankingListFragment
            val key = p1 as String
            val result = p2 as Bundle
            val selectedRankingRace =
                result.getLong("key_selected_race", -1L)
            // The selected race is persisted to the default preferences before the last viewed
            // ranking is cleared and the view model is updated.
            PreferenceStore.defaultPreferences.edit {
                AdjustTimelineAction.put(
                    this,
                    "last_viewed_ranking_race" to selectedRankingRace
                )
            }
            PreferenceStore.setLastViewedRanking(null)
            val viewModel: RankingViewModel = fragment.viewModel
            // The launched action and the direct selectRace call both receive the same race id;
            // selectRace runs without waiting for the coroutine.
            viewModel.viewModelScope.launch(
                block = RankingRaceAction(viewModel, selectedRankingRace, null, 1)
            )
            fragment.viewModel.selectRace(selectedRankingRace)
            Unit
        }

        22 -> {
            val name = arg as RankingFilterFragment
            val key = p1 as String
            val value = p2 as String?
            val liveData = name.filterViewModel.selectedFilters
            val map = liveData.value

            // The current selection map is copied, or a new linked map is used when there is none,
            // so the LiveData value is replaced rather than mutated in place.
            val newValue = map?.toMutableMap() ?: linkedMapOf()
            // first throws NoSuchElementException when no filter result has this key, including
            // when the results are null.
            val option = name.filterViewModel.filterResults.value.orEmpty().first { it.key == key }
            // A non-null value sets the option's selection, and null clears it.
            if (value != null) {
                newValue[option] = value
            } else {
                newValue.remove(option)
            }
            liveData.value = newValue
            Unit
        }

        23 -> {
            val adapter = arg as FilterAdapter
            val key = p1 as String
            val id = p2 as FilterScreenType
            // Only the first option with a matching key is selected, and an unknown key does
            // nothing.
            adapter.currentList.firstOrNull {
                it.option.key == key
            }?.let { adapter.onOptionSelected(it.option, id) }
            Unit
        }

        else -> {
            val headers = arg as xd.g_2
            val key2 = p1 as String
            val key = p2 as List<*>
            // Content-Length and Content-Type are never copied by this branch.
            if ("Content-Length" != key2 && "Content-Type" != key2) {
                // Names contained in wd.i_2.a have each value passed on separately.
                if (wd.i_2.a.contains(key2)) {
                    for (header in key) {
                        headers.invoke(key2, header as String)
                    }
                } else {
                    // Other names get their values joined into one value, with "; " for Cookie and
                    // "," otherwise; for example, the values ["a", "b"] give "a,b".
                    val i = if ("Cookie" == key2) {
                        "; "
                    } else {
                        ","
                    }
                    val joined = key.joinToString(i)
                    headers.invoke(key2, joined)
                }
            }
            Unit
        }
    }
}
