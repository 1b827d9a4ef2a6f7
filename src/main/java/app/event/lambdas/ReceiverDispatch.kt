/*
 * ReceiverDispatch is a single Function1 whose branch is chosen by the kind fixed at construction.
 * Each branch casts the one argument to the type it expects and returns its own result, or Unit
 * for branches that only act. The branches are unrelated: some detach RecyclerView adapters from
 * bindings, some map nullable state into item lists, some build JSON serial descriptors, and
 * others filter paths, test conditions or return constants. A mismatched argument throws
 * ClassCastException, so each kind must be paired with its argument type.
 */
package app.event.lambdas

import app.filters.FilterItem
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.defaultTransformers
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.LocalDate
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.databinding.FollowersBinding
import nu.veldezo.event_core.databinding.FragmentEventsListBinding
import nu.veldezo.event_core.databinding.ProgramBinding
import nu.veldezo.event_core.databinding.RaceListBinding
import nu.veldezo.event_core.databinding.RankingBinding
import nu.veldezo.event_core.databinding.SearchRankingBinding
import nu.veldezo.event_core.global.Feature
import presets.FilterPresetItem
import state.DailyForecast
import state.FilterParams
import state.RankingItem
import state.Selection

class ReceiverDispatch(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Setting each adapter to null detaches it from its RecyclerView. The branch ends in an
        // assignment and so returns Unit.
        0 -> with(p0 as FragmentEventsListBinding) {
            listEvents.adapter = null
            listOngoing.adapter = null
        }

        1 -> with(p0 as Triple<EventFilterPreset?, List<EventFilterPreset>?, FilterParams?>) {
            (first to second).let { (selectedFilterPreset, presets) ->
                presets?.map {
                    // Example: with presets [A, B], selected B and third null, B is marked only if
                    // B.filter equals a fresh FilterParams(), giving [(A, false), (B, true)]. Null
                    // presets give an empty list.
                    FilterPresetItem(it, it == selectedFilterPreset && it.filter == (third ?: FilterParams()))
                } ?: emptyList()
            }
        }

        2 -> p0.toString()

        3 -> with(p0 as ClassSerialDescriptorBuilder) {
            // Element indexes follow declaration order, so phx_ref is 0 and state is 1.
            element("phx_ref", String.serializer().descriptor)
            element("state", JsonObject.serializer().descriptor)
        }

        // A library's empty lambda (its argument's type is not named by anything here).
        4 -> Unit

        5 -> with(p0 as ProgramBinding) {
            participants.adapter = null
        }

        6 -> {
            val booleanValue = p0 as Boolean
            // The flag is embedded in a message passed to vl.a_2.a.h, and the branch returns Unit.
            vl.a_2.a.h("register push - isPushEnabled:$booleanValue")
            Unit
        }

        // A zip entry's path (okio's ZipEntry is internal): class files are left out.
        7 -> with(p0 as okio.Path) {
            // name is the last path segment and the match ignores case, so a/B.CLASS is left out
            // too.
            !name.endsWith(".class", ignoreCase = true)
        }

        8 -> {
            // The cast only checks the type, and every path is accepted.
            p0 as okio.Path
            true
        }

        9 -> with(p0 as ClassSerialDescriptorBuilder) {
            element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
            element("JsonNull", JsonNull.serializer().descriptor)
            // JsonLiteral uses a string primitive descriptor under its qualified name, while the
            // other four reuse their serializers' descriptors.
            element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING))
            element("JsonObject", JsonObject.serializer().descriptor)
            element("JsonArray", JsonArray.serializer().descriptor)
        }

        // Renders a single object entry as quoted key, colon and value
        10 -> with(p0 as Map.Entry<String, JsonElement>) {
            val builder = StringBuilder()
            builder.append(JsonPrimitive(key).toString())
            // Example: ("id", 7) gives "id":7. The key goes through JsonPrimitive, so it is quoted
            // and escaped.
            builder.append(':').append(value).toString()
        }


        11 -> with(p0 as RaceListBinding) {
            listEvents.adapter = null
        }

        12 -> {
            p0 as Gb.g_2
            val f1 = 0f
            Cb.e_2(f1, f1, f1, f1)
        }

        // The greatest common divisor of the layers' x steps (1.0 with no layers).
        13 -> with(p0 as CartesianChartModel) {
            getXDeltaGcd()
        }

        // Two more empty library lambdas.
        14 -> Unit

        15 -> Unit

        16 -> with(p0 as DailyForecast) {
            precipitationAmount
        }

        17 -> with(p0 as Selection?) {
            this?.participant ?: emptyList()
        }

        18 -> with(p0 as RankingBinding) {
            listRaceFilters.adapter = null
            listRankings.run {
                // The scroll listener is removed along with the adapter, so the list keeps no
                // callback.
                setOnScrollChangeListener(null)
                adapter = null
            }
        }


        19 -> with(p0 as Pair<List<Ranking>?, Long?>) {
            (first to second).let { (rankings, participantId) ->
                (rankings ?: emptyList()).map {
                    // Example: participantId 7 with rankings whose ids are 5 and 7 gives selected
                    // false, true. A null participantId selects none.
                    RankingItem(
                        ranking = it,
                        selected = participantId != null && it.participantId == participantId,
                    )
                }
            }
        }


        20 -> with(p0 as RankingFilter?) {
            this != null && options.isNotEmpty()
        }

        21 -> with(p0 as Pair<Long?, Long?>) {
            first != null && second != null
        }

        // && evaluates left to right, so the feature flag is read only when a participant is
        // present.
        22 -> (p0 as Participant?) != null && Feature.PROFILE.isEnabled()

        23 -> with(p0 as SearchRankingBinding) {
            listRankings.adapter = null
        }

        24 -> with(p0 as Pair<List<FilterOption>?, Map<String, String>?>) {
            (first to second).let { (filterOptions, selectedOptions) ->
                filterOptions?.map {
                    // Example: an option with key "size" and the map {size=L} gives
                    // FilterItem(option, "L"). A missing key or a null map gives null.
                    FilterItem(it, selectedOptions?.get(it.key))
                } ?: emptyList()
            }
        }

        25 -> with(p0 as HttpClient) {
            defaultTransformers()
        }

        26 -> {
            p0 as HttpClientEngineConfig
            Unit
        }

        27 -> Unit

        28 -> with(p0 as FollowersBinding) {
            listFollowers.adapter = null
        }

        else -> {
            // Every kind not matched above lands here, and an argument other than a LocalDate
            // throws ClassCastException.
            p0 as LocalDate
            Unit
        }
    }
}
