package nu.veldezo.event_core.data.model

import java.io.Serializable

/** A ready-made choice of the events list's filter (the overview's headers, sports and countries open one). */
sealed class EventFilterPreset : Serializable

object TodayPreset : EventFilterPreset() {
    private fun readResolve(): Any = TodayPreset
}

object UpcomingPreset : EventFilterPreset() {
    private fun readResolve(): Any = UpcomingPreset
}

object FinishedPreset : EventFilterPreset() {
    private fun readResolve(): Any = FinishedPreset
}

data class SportPreset(val sport: Sport) : EventFilterPreset()

data class CountryPreset(val code: String) : EventFilterPreset()
