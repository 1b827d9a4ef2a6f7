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

    /**
     * Each kind expects its own target and argument types, and a mismatched pairing throws
     * ClassCastException. Kinds that only act return Unit, kind 25 returns null, and the others
     * return the value they compute.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            (target as EventListViewModel).let { vm ->
                vm.viewModelScope.launch(block = PageLoader(vm, p0 as EventFilter?, 0))
            }
            Unit
        }
        1 -> {
            (target as MutableListHolder).let { h -> h.onItemClick(h.getItem(p0 as Int)) }
            Unit
        }
        // This gives "name: serialName" for element p0, for example "id: kotlin.Int".
        2 -> { (target as SerialDescriptor).getElementName(p0 as Int) + ": " + (target as SerialDescriptor).getElementDescriptor(p0).serialName }
        3 -> {
            (target as ng.r0_2<*, *, *>).let { serializer ->
                val builder = p0 as ClassSerialDescriptorBuilder
                // Element indices 0, 1 and 2 follow the order of these calls.
                builder.element("first", serializer.a.descriptor)
                builder.element("second", serializer.b.descriptor)
                builder.element("third", serializer.c.descriptor)
            }
            Unit
        }
        4, 5 -> {
            (target as SportCountHolder).let { h -> h.onSportClick((h.getItem(p0 as Int) as SportCount).sport) }
            Unit
        }
        6 -> {
            (target as DataStoreConfig).let { config ->
                listOf(SharedPreferencesMigration(p0 as Context, config.preferencesName))
            }
        }
        // A collection that contains itself prints "(this Collection)" instead of recursing
        // through toString forever.
        7 -> (target as kotlin.collections.AbstractCollection<*>).let { c -> if (c === p0) "(this Collection)" else p0.toString() }
        // The same guard applies to a map used as its own key or value.
        8 -> (target as kotlin.collections.AbstractMap<*, *>).let { m -> (p0 as (Map.Entry<Any?, Any?>)).let { entry -> (if (entry.key === m) "(this Map)" else entry.key.toString()) + '=' + (if (entry.value === m) "(this Map)" else entry.value.toString()) } }
        9 -> {
            (target as ScanQrFragment).let { f ->
                f.binding.loadingOverlay.visibility = if (p0 as Boolean) View.VISIBLE else View.GONE
            }
            Unit
        }
        10 -> {
            (target as pg.t_2).let { encoder -> encoder.N(oe.o_2.p0(encoder.a) as String, p0 as JsonElement) }
            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            (target as kotlin.jvm.internal.Ref.ObjectRef<JsonElement>).let { ref -> ref.element = p0 as JsonElement }
            Unit
        }
        12 -> {
            (target as SportsHolder).let { h -> h.onSportClick(p0 as Sport) }
            Unit
        }
        13 -> {
            (target as SportCountsHolder).let { h -> h.onSportClick(p0 as Sport) }
            Unit
        }
        14 -> (target as RankingHolder).let { h -> h.rankingRepository.observeRanking(p0 as Long) }
        15 -> {
            (target as QueryHolder).let { h ->
                val query = p0 as String?
                if (query != null && query.length != 0) {
                    // A query of one or two characters only cancels the running search and starts
                    // none.
                    if (query.length >= 3) {
                        // Cancelling before relaunching keeps at most one search job, so an
                        // earlier, slower query cannot finish after a newer one.
                        h.searchJob?.cancel(null)
                        h.searchJob = h.viewModelScope.launch(block = SearchLambda(h, query, 0))
                    } else {
                        h.searchJob?.cancel(null)
                    }
                } else {
                    // A null or empty query starts a TaggedSuspendLambda with tag 13 in place of a
                    // text search.
                    h.searchJob?.cancel(null)
                    h.searchJob = h.viewModelScope.launch(block = TaggedSuspendLambda(h, 13))
                }
            }
            Unit
        }
        16 -> { (target as Q1.c_2).u0(fk.l_2.U(p0 as Float, 4294967296L)) }
        17 -> {
            (target as rd.m_2).let { h ->
                val builder = p0 as Dd.d_2
                val timeout = yd.Q_2()
                val millis = Rf.b_2.d(h.f.t)
                yd.Q_2.a(millis)
                timeout.a = millis
                builder.c(yd.P_2.a, timeout)
            }
            Unit
        }
        18 -> {
            (target as RankingItemHolder).let { h -> h.onItemClick((h.getItem(p0 as Int) as RankingItem).value) }
            Unit
        }
        19 -> {
            (target as ParticipantHolder).let { h -> h.onParticipantClick(h.getItem(p0 as Int) as Participant) }
            Unit
        }
        20 -> (target as FilterViewModel).let { vm -> (p0 as Long).let { id -> vm.filterRepository.observeFilter(id) } }
        21 -> {
            @Suppress("UNCHECKED_CAST")
            (target as yd.x_2<Any, Any>).let { plugin ->
                val scope = p0 as td.c_2
                val attributes = scope.i.a(yd.y_2.a, md.N_2(10)) as Pd.e_2
                // This throws NullPointerException when nothing is registered under plugin.key.
                val configure = scope.k.b[plugin.key]!!
                val prepared = plugin.c(configure as (Any) -> Unit)
                // The prepared value goes to g before it is stored under plugin.key.
                plugin.g(prepared, scope)
                attributes.f(plugin.key, prepared)
            }
            Unit
        }
        22 -> {
            (target as xd.f_2).let { c -> c.close() }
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
                    // Only set-valued entries are touched, so the Long stored under COUNT_KEY
                    // passes through the loop unchanged.
                    if (entry.value is Set<*>) {
                        val key = entry.key
                        val value = entry.value as Set<*>
                        // The day string comes from the current time and is recomputed for each
                        // set.
                        val today = store.formatDay(System.currentTimeMillis())
                        if (value.contains(today)) {
                            @Suppress("UNCHECKED_CAST")
                            preferences[key as Preferences.Key<Set<String>>] = java.util.Set.of(today)
                            count += 1L
                            continue
                        }
                        // A set without today's entry is removed rather than left empty.
                        preferences.remove(key)
                    }
                }
                // A zero count deletes the key instead of storing 0, so an absent key means no set
                // holds today.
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
                        // A null event clears the image and texts through the null-safe reads.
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
                        binding.topTitle.setText(2132018361)
                        binding.topTitle.visibility = View.VISIBLE
                        // ROUTE hides title and text without setting them.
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
                h.onSelect(position)
                val previous = h.selectedPosition
                // Selecting the current position still calls onSelect but redraws no rows.
                if (position != previous) {
                    // The field is updated before the notifications so that rebound rows see the
                    // new selection.
                    h.selectedPosition = position
                    // Both the old and the new row are refreshed so the previous highlight clears.
                    h.notifyItemChanged(previous)
                    h.notifyItemChanged(position)
                }
            }
            Unit
        }
        else -> {
            (target as Vf.e0_2).let { h -> h.t0() }
            Unit
        }
    }
}
