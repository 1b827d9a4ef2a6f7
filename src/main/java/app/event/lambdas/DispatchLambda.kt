/*
 * Runs one of many small callbacks through a single function type: the integer kind picks the
 * branch, and target is the owner, cast to whatever type that branch expects. Each branch also
 * casts p0 to its own argument type, so a kind paired with the wrong target or argument fails with
 * a ClassCastException when invoked. Most branches act on the owner and return Unit. Kinds 2, 6,
 * 7, 8, 14, 16 and 20 return a computed string, list, pixel size or repository result, and kind 25
 * returns null. Kind 0 ties into EventListViewModel by launching PageLoader in its scope.
 */
package app.event.lambdas

import android.content.Context
import android.view.View
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import databinding.SearchInputBinding
import app.filters.FilterViewModel
import followers.FollowerHolder
import itemlist.MutableListHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.DisposableHandle
import kotlin.time.Duration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonEncoder
import app.data.repository.RankingRepository
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import model.EventFilter
import model.RankingItem
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import participants.ParticipantHolder
import participants.RankingItemHolder
import preferences.DailyPreferenceStore
import ranking.RankingHolder
import search.QueryHolder
import search.SearchLambda
import searchbar.FilterHolder
import selection.SelectionHolder
import settings.DataStoreConfig
import sportcount.SportCountHolder
import sports.SportCountsHolder
import sports.SportsHolder
import streams.ClosableResource
import app.eventcore.tasks.TaggedSuspendLambda

// One callback class shared by several owners: [kind] selects the behaviour, [target] is the owner.
class DispatchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (kind) {
        // p0 is the filter, possibly null, and PageLoader kind 0 fetches events for it and
        // replaces the view model's list.
        0 -> {
            (target as EventListViewModel).let { vm ->
                vm.viewModelScope.launch(block = PageLoader(vm, p0 as EventFilter?, 0))
            }
            Unit
        }
        // p0 is an adapter position; the item at that position goes to the holder's click handler,
        // and kinds 18, 19 and 23 follow the same pattern.
        1 -> {
            (target as MutableListHolder).let { h -> h.onItemClick(h.getItem(p0 as Int)) }
            Unit
        }
        // Describes one descriptor element as "name: serialName"; for an element named id whose
        // descriptor is named kotlin.Long, the result is "id: kotlin.Long".
        2 -> { (target as SerialDescriptor).getElementName(p0 as Int) + ": " + (target as SerialDescriptor).getElementDescriptor(p0).serialName }
        3 -> {
            (target as KSerializer<*>).let { serializer ->
                val builder = p0 as ClassSerialDescriptorBuilder
                // Reuses element descriptors 0, 1 and 2 of the serializer's own descriptor under
                // fixed names, so that descriptor must have at least three elements.
                builder.element("first", serializer.descriptor.getElementDescriptor(0))
                builder.element("second", serializer.descriptor.getElementDescriptor(1))
                builder.element("third", serializer.descriptor.getElementDescriptor(2))
            }
            Unit
        }
        // Kinds 4 and 5 behave identically; the item at position p0 must be a SportCount, and only
        // its sport reaches onClick.
        4, 5 -> {
            (target as SportCountHolder).let { h -> h.onClick((h.getItem(p0 as Int) as SportCount).sport) }
            Unit
        }
        6 -> {
            (target as DataStoreConfig).let { config ->
                listOf(SharedPreferencesMigration(p0 as Context, config.preferencesName))
            }
        }
        // Renders one collection element; an element that is the collection itself prints as a
        // placeholder instead of recursing into toString without end.
        7 -> (target as kotlin.collections.AbstractCollection<*>).let { c -> if (c === p0) "(this Collection)" else p0.toString() }
        // Renders a map entry as key=value, with a placeholder for a key or value that is the map
        // itself, e.g. entry (1, m) inside map m gives "1=(this Map)".
        8 -> (target as kotlin.collections.AbstractMap<*, *>).let { m -> (p0 as (Map.Entry<Any?, Any?>)).let { entry -> (if (entry.key === m) "(this Map)" else entry.key.toString()) + '=' + (if (entry.value === m) "(this Map)" else entry.value.toString()) } }
        9 -> {
            (target as ScanQrFragment).let { f ->
                f.binding.loadingOverlay.visibility = if (p0 as Boolean) View.VISIBLE else View.GONE
            }
            Unit
        }
        10 -> {
            (target as JsonEncoder).let { encoder -> encoder.encodeJsonElement(p0 as JsonElement) }
            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            (target as kotlin.jvm.internal.Ref.ObjectRef<JsonElement>).let { ref -> ref.element = p0 as JsonElement }
            Unit
        }
        12 -> {
            (target as SportsHolder).let { h -> h.onClick(p0 as Sport) }
            Unit
        }
        13 -> {
            (target as SportCountsHolder).let { h -> h.onClick(p0 as Sport) }
            Unit
        }
        // Returns the repository's observation for the ranking id in p0 instead of Unit.
        14 -> (target as RankingHolder).let { h -> h.rankingRepository.observeRanking(p0 as Long) }
        15 -> {
            (target as QueryHolder).let { h ->
                val query = p0 as String?
                if (query != null && query.length != 0) {
                    // Only three or more characters start a search, and the previous job is
                    // cancelled first so at most one search runs; "ab" just cancels, "abc" cancels
                    // and relaunches.
                    if (query.length >= 3) {
                        h.searchJob?.cancel(null)
                        h.searchJob = h.viewModelScope.launch(block = SearchLambda(h, query, 0))
                    } else {
                        // One or two characters launch nothing, and searchJob keeps pointing at
                        // the cancelled job.
                        h.searchJob?.cancel(null)
                    }
                } else {
                    // A null or empty query cancels the search and launches TaggedSuspendLambda
                    // kind 13 in its place.
                    h.searchJob?.cancel(null)
                    h.searchJob = h.viewModelScope.launch(block = TaggedSuspendLambda(h, 13))
                }
            }
            Unit
        }
        // Converts p0 sp to pixels using the target's font scale and density, e.g. 16f at font
        // scale 1 and density 2 gives 32f.
        16 -> { (target as Density).run { (p0 as Float).sp.toPx() } }
        17 -> {
            (target as Duration).let { h ->
                val builder = p0 as HttpRequestBuilder
                // Sub-millisecond parts are truncated, so 1.5 seconds gives a 1500 ms request
                // timeout.
                val millis = h.inWholeMilliseconds
                builder.timeout { requestTimeoutMillis = millis }
            }
            Unit
        }
        18 -> {
            (target as RankingItemHolder).let { h -> h.onItemClick((h.getItem(p0 as Int) as RankingItem).ranking) }
            Unit
        }
        19 -> {
            (target as ParticipantHolder).let { h -> h.onParticipantClick(h.getItem(p0 as Int) as Participant) }
            Unit
        }
        20 -> (target as FilterViewModel).let { vm -> (p0 as Long).let { id -> (vm.repository as RankingRepository).observeRankingFilter(id) } }
        21 -> {
            @Suppress("UNCHECKED_CAST")
            (target as HttpClientPlugin<Any, Any>).let { plugin ->
                val scope = p0 as HttpClient
                // Puts the plugin into a new config and lets that config install its plugins into
                // the client passed as p0.
                HttpClientConfig<HttpClientEngineConfig>().apply { install(plugin) }.install(scope)
            }
            Unit
        }
        22 -> {
            (target as HttpClientEngine).let { c -> c.close() }
            Unit
        }
        23 -> {
            (target as FollowerHolder).let { h -> h.onFollowerClick(h.getItem(p0 as Int) as Follower) }
            Unit
        }
        24 -> {
            (target as FilterHolder).let { h ->
                val text = p0 as String
                (h.binding as SearchInputBinding).clearIconImageView.visibility = if (text.length > 0) View.VISIBLE else View.GONE
                (h.binding as SearchInputBinding).iconImageView.visibility = if (text.length == 0) View.VISIBLE else View.GONE
            }
            Unit
        }
        25 -> {
            // Keeps only today's entry in every set preference and stores how many sets still hold it.
            (target as DailyPreferenceStore).let { store ->
                val preferences = p0 as MutablePreferences
                val countKey = DailyPreferenceStore.COUNT_KEY
                var count = 0L
                for (entry in preferences.asMap().entries) {
                    // Only set-valued entries are changed; entries of any other type pass through
                    // unchanged.
                    if (entry.value is Set<*>) {
                        val key = entry.key
                        val value = entry.value as Set<*>
                        val today = store.formatDay(System.currentTimeMillis())
                        // A set holding today's value shrinks to just that value and counts once,
                        // e.g. {yesterday, today} becomes {today}, while a set without today is
                        // removed entirely.
                        if (value.contains(today)) {
                            @Suppress("UNCHECKED_CAST")
                            preferences[key as Preferences.Key<Set<String>>] = java.util.Set.of(today)
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                // When no set still holds today, the count key is removed rather than stored as
                // zero.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences[countKey] = count
                }
            }
            null
        }
        26 -> {
            (target as ImageOverlayFragment).let { f ->
                val event = p0 as Event?
                when (f.args.type) {
                    ImageOverlayType.TIMELINE -> {
                        val binding = f.binding
                        f.loadImage(event?.timelineImage)
                        binding.topTitle.visibility = View.GONE
                        binding.title.text = event?.timelineTitle
                        binding.text.text = event?.timelineText
                    }
                    ImageOverlayType.TRACKING -> {
                        val binding = f.binding
                        f.loadImage(event?.mapImage)
                        binding.topTitle.setText(2132018354)
                        binding.topTitle.visibility = View.VISIBLE
                        binding.title.text = event?.trackingTitle
                        binding.text.text = event?.trackingText
                    }
                    ImageOverlayType.ROUTE -> {
                        val binding = f.binding
                        f.loadImage(event?.mapImage)
                        // ROUTE hides title and text, leaving only the image and the heading taken
                        // from a string resource.
                        binding.topTitle.setText(2132018361)
                        binding.topTitle.visibility = View.VISIBLE
                        binding.title.visibility = View.GONE
                        binding.text.visibility = View.GONE
                    }
                }
            }
            Unit
        }
        27 -> {
            (target as ClosableResource?).let { c -> c?.close() }
            Unit
        }
        28 -> {
            (target as SelectionHolder).let { h ->
                val position = p0 as Int
                // onSelect runs even when the position is already selected, but rows are redrawn
                // only on a change; moving from 2 to 5 refreshes rows 2 and 5 so the highlight
                // moves.
                h.onSelect(position)
                val previous = h.selectedPosition
                if (position != previous) {
                    h.selectedPosition = position
                    h.notifyItemChanged(previous)
                    h.notifyItemChanged(position)
                }
            }
            Unit
        }
        else -> {
            (target as DisposableHandle).let { h -> h.dispose() }
            Unit
        }
    }
}
