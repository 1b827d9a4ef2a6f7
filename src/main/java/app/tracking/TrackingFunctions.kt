/*
 * Bundles unrelated single-argument transforms behind one (Any?) -> Any? type, where the index
 * fixed at construction picks the branch for every call. Each branch casts its argument to the
 * shape it expects, such as a nullable model, a Pair, a Triple, a KClass or a view binding, so
 * passing any other shape throws a ClassCastException. Indices 0 to 28 have their own branches,
 * and any other index falls through to the search check at the end.
 */
package app.tracking

import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.maps.model.LatLng
import databinding.FragmentGlobalProfileBinding
import entry.ListEntry
import filters.FilterPresetItem
import java.time.ZonedDateTime
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import java.time.format.FormatStyle
import network.JsonConfig
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.KeyFilterPreset
import nu.veldezo.event_core.data.model.Poi
import app.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.StateFilterPreset
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.ValueFilterPreset
import nu.veldezo.event_core.global.Feature
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import search.SearchActive
import search.SearchState
import state.FilterParams
import state.MapSettingsState
import state.WeatherUnavailable
import util.formatDateTime
import util.isExpired

/** Several single-argument functions; [index] selects which one runs. */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class TrackingFunctions(val index: Int) : (Any?) -> Any? {

    /**
     * Fixes index 8, the profile-and-race key branch.
     */
    constructor(viewModel: TrackingViewModel) : this(8)

    override fun invoke(o: Any?): Any? {
        return when (index) {
            // A null key yields -1L as the id, and branch 1 does the same for the race id.
            0 -> (o as RaceParticipantKey?)?.participantId ?: -1L
            1 -> (o as RaceParticipantKey?)?.raceId ?: -1L
            2 -> {
                val pair = o as Pair<*, *>
                val race = pair.first as Race?
                val action = pair.second as ParticipantAction?
                var position: LatLng? = null
                // A position is produced only for the Initial action with a known race, and only
                // when the selected loop has a location; every other case returns null.
                if (action is Initial && race != null) {
                    val loop = race.timelines.let { oe.o_2.j0(it) as TimingLoop? }
                    if (loop != null && loop.hasLocation) {
                        position = LatLng(loop.latitude, loop.longitude)
                    }
                }
                position
            }
            // Anything that is not a Countdown, null included, counts as expired.
            3 -> if (o is Countdown) isExpired(o.duration) else true
            4 -> Unit
            5 -> {
                val triple = o as Triple<*, *, *>
                // Null parts default to hidden and an empty list, while a null POI stays null.
                val visible = triple.first as Boolean?
                val items = triple.second as List<Any?>?
                val poi = triple.third as Poi?
                MapSettingsState(visible ?: false, items ?: emptyList(), poi)
            }
            // True only when the weather feature is on and the state is not WeatherUnavailable.
            6 -> Feature.WEATHER.isEnabled() && o !is WeatherUnavailable
            7 -> (o as PoiCache?)?.pois ?: emptyList<Any?>()
            8 -> {
                val pair = o as Pair<*, *>
                val profile = pair.first as Profile?
                val race = pair.second as Race?
                val participant = profile?.participant
                // A key is built only when GPS tracking is enabled, the profile's participant
                // belongs to this race, the race is not in state AFTER and it has GPS timelines;
                // otherwise the result is null.
                if (participant != null && race != null && Feature.GPS_TRACKING.isEnabled() &&
                    participant.raceId == race.id && race.state != RaceState.AFTER && race.hasGpsTimelines
                ) {
                    RaceParticipantKey(participant.id, race.id)
                } else {
                    null
                }
            }
            9 -> {
                val triple = o as Triple<*, *, *>
                // The third part must be exactly true, not just non-null, so (emptyList, state,
                // true) gives true unless the state is WeatherUnavailable.
                val list = triple.first as List<*>?
                ((list != null && list.isNotEmpty()) || triple.third == true) &&
                    triple.second !is WeatherUnavailable
            }
            10 -> (o as Race?)?.name
            11 -> {
                val loops = (o as Race?)?.timelines ?: emptyList()
                // Hidden loops are dropped before mapping, and the remaining loops keep their
                // order.
                loops.filter { !it.hidden }.map { G1_2.L(it) }
            }
            12 -> {
                val pair = o as Pair<*, *>
                val first = pair.first as List<*>?
                val second = pair.second as List<*>?
                buildList<Any?> {
                    // The second list comes first, so first [a, b] and second [c] give [c, a, b];
                    // a null list counts as empty.
                    addAll(second ?: emptyList<Any?>())
                    addAll(first ?: emptyList<Any?>())
                }
            }
            13 -> {
                // Current time of day in hours, e.g. 13.5 for 13:30
                val time = ZonedDateTime.now()
                // Seconds are ignored, so 13:30:59 still gives 13.5, and the result lies from 0 up
                // to just under 24.
                time.minute / 60.0f + time.hour
            }
            14 -> j6.i_2.h(o as b1.q_2, 7, app.ui.P_2.a)
            15 -> {
                val config = o as ContentNegotiationConfig
                val json = JsonConfig.json
                val contentType = ContentType.Application.Json
                val converter = Nd.h_2(json)
                // Adds a converter built on the shared JsonConfig.json to the config's list (register picks the JSON
                // matcher for a JSON content type).
                config.register(contentType, converter)
                Unit
            }
            16 -> {
                // The cast throws for null or a non-Boolean; otherwise the value is dropped.
                o as Boolean
                Unit
            }
            17 -> {
                (o as FragmentGlobalProfileBinding).recyclerView.adapter = null
                Unit
            }
            18 -> o is ListEntry
            // A null event gives an empty list.
            19 -> (o as Event?)?.filterPresets ?: emptyList<Any?>()
            20 -> Unit
            21 -> {
                val triple = o as Triple<*, *, *>
                val selected = triple.first as EventFilterPreset?
                val presets = triple.second as List<*>?
                val params = triple.third as FilterParams?
                presets?.map { element ->
                    val preset = element as EventFilterPreset
                    // Each preset is tested against the first type that matches, in this order:
                    // ValueFilterPreset by its sport in params, KeyFilterPreset by country code,
                    // StateFilterPreset as below, and any other type only when it equals the
                    // selected preset. A null preset list gives an empty result.
                    val isSelected = if (preset is ValueFilterPreset) {
                        params?.sports?.contains(preset.sport) ?: false
                    } else if (preset is KeyFilterPreset) {
                        params?.country?.code == preset.code
                    } else if (preset is StateFilterPreset) {
                        // A StateFilterPreset equal to the selected one is always marked;
                        // otherwise it needs a date in params and BEFORE among the states.
                        if (selected == preset) {
                            true
                        } else if (params?.date == null) {
                            false
                        } else {
                            params?.states?.contains(RaceState.BEFORE) == true
                        }
                    } else {
                        selected == preset
                    }
                    FilterPresetItem(preset, isSelected)
                } ?: emptyList<FilterPresetItem>()
            }
            22 -> {
                val kClass = o as KClass<Any>
                // A class without a generated serializer gets a PolymorphicSerializer only if it
                // is an interface; any other such class gives null.
                kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            }
            23 -> {
                val kClass = o as KClass<Any>
                val serializer: KSerializer<Any>? = kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                // Same lookup as branch 22, wrapped as nullable, and a null serializer stays null.
                if (serializer != null) serializer.nullable else null
            }
            // Branches 24 to 26 only choose between fixed constants by whether the input is null;
            // branch 25 returns null for any non-null input.
            24 -> if (o == null) 2132018193 else 2132018194
            25 -> if (o == null) 2132018190 else null
            26 -> if (o == null) 2132018192 else 2132018189
            27 -> o != null
            // The input must be a non-null ZonedDateTime.
            28 -> formatDateTime(o as ZonedDateTime, FormatStyle.SHORT)
            else -> {
                // Any index outside 0 to 28 lands here and expects a (text, search state) pair,
                // giving true when the text is non-empty or the search is active.
                val pair = o as Pair<*, *>
                val text = pair.first as String?
                val state = pair.second as SearchState?
                !text.isNullOrEmpty() || state is SearchActive
            }
        }
    }
}
