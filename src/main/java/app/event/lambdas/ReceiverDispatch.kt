package app.event.lambdas

import app.filters.FilterItem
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

/**
 * One function object stands in for many lambdas, chosen by kind. Each branch casts p0 to the type
 * it expects, so a mismatched argument throws ClassCastException.
 */
class ReceiverDispatch(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> with(p0 as FragmentEventsListBinding) {
            listEvents.adapter = null
            listOngoing.adapter = null
        }

        1 -> with(p0 as Triple<EventFilterPreset?, List<EventFilterPreset>?, FilterParams?>) {
            (first to second).let { (selectedFilterPreset, presets) ->
                presets?.map {
                    // A preset counts as selected only if it equals the chosen preset and its
                    // filter equals the current params. Null params compare against a default
                    // FilterParams().
                    FilterPresetItem(it, it == selectedFilterPreset && it.filter == (third ?: FilterParams()))
                } ?: emptyList()
            }
        }

        // A null argument yields the string "null".
        2 -> p0.toString()

        3 -> with(p0 as lg.a_2) {
            lg.a_2.a(this, "phx_ref", ng.q0_2.b)
            lg.a_2.a(this, "state", og.y_2.Companion.serializer().d())
        }

        4 -> {
            p0 as Cd.h_2
            Unit
        }

        5 -> with(p0 as ProgramBinding) {
            participants.adapter = null
        }

        6 -> {
            val booleanValue = p0 as Boolean
            vl.a_2.a.h("register push - isPushEnabled:$booleanValue")
            Unit
        }

        7 -> with(p0 as nk.g_2) {
            eb.c_2.p(a)
        }

        8 -> {
            p0 as nk.g_2
            true
        }

        9 -> with(p0 as lg.a_2) {
            lg.a_2.a(this, "JsonPrimitive", og.o_2(md.N_2(5)))
            lg.a_2.a(this, "JsonNull", og.o_2(md.N_2(6)))
            lg.a_2.a(this, "JsonLiteral", og.o_2(md.N_2(7)))
            lg.a_2.a(this, "JsonObject", og.o_2(md.N_2(8)))
            lg.a_2.a(this, "JsonArray", og.o_2(md.N_2(9)))
        }

        // Renders a single object entry as quoted key, colon and value
        10 -> with(p0 as Map.Entry<String, og.l_2>) {
            val builder = StringBuilder()
            pg.I_2.a(key, builder)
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

        13 -> with(p0 as Ab.b_2) {
            var result: Double? = null
            for (entry in a as Iterable<Ab.r_2>) {
                var value = entry.c()
                if (result != null) {
                    // Entries are combined pairwise, left to right, starting from the first
                    // entry's c(). A single entry passes through unchanged.
                    value = g6.l_2.w(result, value)
                }
                result = value
            }
            // An empty iterable yields 1.0.
            result ?: 1.0
        }

        14 -> {
            p0 as rd.c_2
            Unit
        }

        15 -> {
            p0 as rd.d_2
            Unit
        }

        16 -> with(p0 as DailyForecast) {
            totalAmount
        }

        17 -> with(p0 as Selection?) {
            this?.participant ?: emptyList()
        }

        18 -> with(p0 as RankingBinding) {
            listRaceFilters.adapter = null
            listRankings.run {
                // The scroll listener is cleared along with the adapter, so the list keeps no
                // reference to either.
                setOnScrollChangeListener(null)
                adapter = null
            }
        }


        19 -> with(p0 as Pair<List<Ranking>?, Long?>) {
            (first to second).let { (rankings, participantId) ->
                (rankings ?: emptyList()).map {
                    RankingItem(
                        ranking = it,
                        selected = participantId != null && it.participantId == participantId,
                    )
                }
            }
        }


        20 -> with(p0 as RankingFilter?) {
            // A null filter or a filter with no options both give false.
            this != null && options.isNotEmpty()
        }

        21 -> with(p0 as Pair<Long?, Long?>) {
            first != null && second != null
        }

        // Both a participant and an enabled profile feature are required.
        22 -> (p0 as Participant?) != null && Feature.PROFILE.isEnabled()

        23 -> with(p0 as SearchRankingBinding) {
            listRankings.adapter = null
        }

        24 -> with(p0 as Pair<List<FilterOption>?, Map<String, String>?>) {
            (first to second).let { (filterOptions, selectedOptions) ->
                filterOptions?.map {
                    // Options with no entry in the selection map, or a null map, get a null value.
                    FilterItem(it, selectedOptions?.get(it.key))
                } ?: emptyList()
            }
        }

        25 -> with(p0 as td.c_2) {
            e.f(Dd.g_2.j, Gc.a_2(3, null, 5))
            val pipeline = f
            val phase = Ed.b_2.k
            pipeline.f(phase, yd.k_2(this, null))
            pipeline.f(phase, Gc.a_2(3, null, 6))
        }

        26 -> {
            p0 as xd.b_2
            Unit
        }

        // The argument is ignored without any cast.
        27 -> Unit

        28 -> with(p0 as FollowersBinding) {
            listFollowers.adapter = null
        }

        else -> {
            // Every kind not matched above, including unknown ones, expects a LocalDate.
            p0 as LocalDate
            Unit
        }
    }
}
