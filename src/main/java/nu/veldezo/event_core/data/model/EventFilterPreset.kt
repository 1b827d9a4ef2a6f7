package nu.veldezo.event_core.data.model

import core.Country
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneId
import model.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * A ready-made choice of the events list's filter (the overview's headers, sports and countries open one; the list
 * offers [all] as chips): [filter] is the stored filter it stands for.
 */
sealed class EventFilterPreset : Serializable {
    abstract val filter: EventFilter

    companion object {
        /** The presets the events list offers. */
        fun all(): List<EventFilterPreset> = listOf(TodayPreset, UpcomingPreset, FinishedPreset)

        /** The start of the day [daysFromToday] days from today, in the device's zone. */
        internal fun dayStart(daysFromToday: Long) = LocalDate.now().plusDays(daysFromToday).atStartOfDay(ZoneId.systemDefault())
    }
}

/** A preset by the events' time (today, upcoming, finished). */
sealed class StateFilterPreset : EventFilterPreset()

/** A preset by one value among several chosen (a sport). */
typealias ValueFilterPreset = SportPreset

/** A preset by the one key chosen (a country's code). */
typealias KeyFilterPreset = CountryPreset

object TodayPreset : StateFilterPreset() {
    override val filter get() = EventFilter(date = DateRange(dayStart(0), dayStart(1)))

    private fun readResolve(): Any = TodayPreset
}

object UpcomingPreset : StateFilterPreset() {
    override val filter get() = EventFilter(date = DateRange(from = dayStart(1)))

    private fun readResolve(): Any = UpcomingPreset
}

object FinishedPreset : StateFilterPreset() {
    override val filter get() = EventFilter(date = DateRange(to = dayStart(0)))

    private fun readResolve(): Any = FinishedPreset
}

data class SportPreset(val sport: Sport) : EventFilterPreset() {
    override val filter get() = EventFilter(sports = listOf(sport))
}

data class CountryPreset(val code: String) : EventFilterPreset() {
    override val filter get() = EventFilter(country = Country(code))
}

/** The preset the events list opens on when it is given none. */
object EventFilterPresets {
    val DEFAULT: EventFilterPreset = UpcomingPreset
}
