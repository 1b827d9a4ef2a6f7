/*
 * Converts Room column text into the app's model types and back, with dates as ISO-8601 text,
 * enums by name, and objects or lists as JSON through one Moshi instance. Each JSON converter asks
 * that Moshi for an adapter when it is called. Several alias methods (parse…, to…) route to the
 * same conversion, so callers under either name get identical results. Every reader maps null text
 * to null without touching the parser.
 */
package converter

import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceRoute
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.global.Feature

/** The app's Room type converters (dates are stored as ISO-8601 text, objects as the app's JSON). */
class EventConverters {
    /**
     * Read through c2_2 on every access, so jsonParser, json and all adapters below use whatever
     * instance it holds at that moment.
     */
    val moshi: Moshi get() = c2_2.moshi

    /** The Moshi the generated DAO code parses its JSON columns with. */
    val jsonParser: Moshi get() = moshi

    /** The same Moshi, as the profile query parses its JSON columns (adapterFor/parse, beside ProfileStore). */
    val json: Moshi get() = moshi

    /** ISO-8601 text; a column kept as epoch milliseconds (a weather alert's expiry) reads as that instant here. */
    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let {
        // A digits-only value, optionally signed, is taken as epoch milliseconds in the device's
        // default zone; for example "1500" becomes 1.5 seconds after the epoch. Any other text
        // goes to ZonedDateTime.parse, which throws on text it cannot read.
        it.toLongOrNull()?.let { millis -> ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()) }
            ?: ZonedDateTime.parse(it)
    }

    /**
     * ZonedDateTime.toString keeps both the offset and the zone id, and toZonedDateTime reads that
     * form back through ZonedDateTime.parse.
     */
    fun fromZonedDateTime(value: ZonedDateTime?): String? = value?.toString()

    fun parseZonedDateTime(value: String?): ZonedDateTime? = toZonedDateTime(value)

    /**
     * The same reader as toParticipant below.
     */
    fun parseParticipant(value: String?): Participant? = toParticipant(value)

    /**
     * A getter, not a stored field, so each access asks Moshi again for a List<Sport> adapter.
     */
    private val sports: JsonAdapter<List<Sport>>
        get() = moshi.adapter(Types.newParameterizedType(List::class.java, Sport::class.java))

    /** Sports are kept as the JSON list of their names. */
    fun parseSports(value: String?): List<Sport>? = value?.let { sports.fromJson(it) }

    fun fromSports(value: List<Sport>?): String? = value?.let { sports.toJson(it) }

    fun toSports(value: String?): List<Sport>? = parseSports(value)

    private val features: JsonAdapter<List<Feature>>
        get() = moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java))

    /** Features are kept as the JSON list of their names. */
    fun toFeatures(value: String?): List<Feature>? = value?.let { features.fromJson(it) }

    /**
     * Takes a non-null list, so an empty list is written as "[]" rather than null.
     */
    fun fromFeatures(value: List<Feature>): String = features.toJson(value)

    /**
     * Each object reader looks up its class's adapter on every call. The JSON text "null" also
     * yields null, and malformed JSON makes fromJson throw rather than return null.
     */
    fun toParticipant(value: String?): Participant? = value?.let { moshi.adapter(Participant::class.java).fromJson(it) }

    fun toEventSettings(value: String?): EventSettings? = value?.let { moshi.adapter(EventSettings::class.java).fromJson(it) }

    fun toPositions(value: String?): Positions? = value?.let { moshi.adapter(Positions::class.java).fromJson(it) }

    fun toParticipantProfile(value: String?): ParticipantProfile? = value?.let { moshi.adapter(ParticipantProfile::class.java).fromJson(it) }

    fun toParticipantEvent(value: String?): ParticipantEvent? = value?.let { moshi.adapter(ParticipantEvent::class.java).fromJson(it) }

    fun toLastPassing(value: String?): LastPassing? = value?.let { moshi.adapter(LastPassing::class.java).fromJson(it) }

    fun toGpsPingEntity(value: String?): GpsPingEntity? = value?.let { moshi.adapter(GpsPingEntity::class.java).fromJson(it) }

    fun toRace(value: String?): Race? = value?.let { moshi.adapter(Race::class.java).fromJson(it) }

    /**
     * RaceState.valueOf throws IllegalArgumentException for a name that is not a constant; only
     * null text yields null.
     */
    fun toRaceState(value: String?): RaceState? = value?.let(RaceState::valueOf)

    /** The state converter as the event loader calls it, on the class. */
    companion object {
        // Same conversion as the instance method, callable as EventConverters.toRaceState without
        // creating a converter.
        fun toRaceState(value: String?): RaceState? = value?.let(RaceState::valueOf)
    }

    private val raceStats: JsonAdapter<RaceStats>
        get() = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    fun toRaceStats(value: String?): RaceStats? = value?.let { raceStats.fromJson(it) }

    fun fromRaceStats(value: RaceStats): String = raceStats.toJson(value)

    fun toRoute(value: String?): RaceRoute? = value?.let { moshi.adapter(RaceRoute::class.java).fromJson(it) }

    private val timingLoops: JsonAdapter<List<TimingLoop>>
        get() = moshi.adapter(Types.newParameterizedType(List::class.java, TimingLoop::class.java))

    fun toTimingLoops(value: String?): List<TimingLoop>? = value?.let { timingLoops.fromJson(it) }

    fun fromTimingLoops(value: List<TimingLoop>): String = timingLoops.toJson(value)

    private val shortcuts: JsonAdapter<List<ListShortcut>>
        get() = moshi.adapter(Types.newParameterizedType(List::class.java, ListShortcut::class.java))

    /**
     * Shortcuts, timing loops and features are written only from non-null lists, while their
     * readers still accept null text.
     */
    fun fromShortcuts(value: List<ListShortcut>): String = shortcuts.toJson(value)

    fun parseShortcuts(value: String?): List<ListShortcut>? = value?.let { shortcuts.fromJson(it) }

    fun toListShortcuts(value: String?): List<ListShortcut>? = parseShortcuts(value)
}
