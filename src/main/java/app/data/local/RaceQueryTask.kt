/*
 * Turns the rows of one database query into Race objects, run as a Callable whose kind picks the
 * shape of the result. call() hands off to one of four readers that share one row path: run query
 * against owner.database, look up each column by name, convert the raw values through owner's
 * converters and to* methods, and build a Race. The readers differ in whether they read every row
 * or only the first, and in whether they call query.h() in their finally block; for kinds 0 and 1
 * that call is left to finalize(). Every reader closes c in finally, even when a conversion
 * throws.
 */
package app.data.local

import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Race

/**
 * owner supplies the database, converters and to* mappers that every reader uses. kind selects
 * both the reader in call() and whether finalize() calls query.h(); all three values are vals, so
 * they stay fixed for the task's life.
 */
class RaceQueryTask(
    val owner: RaceDao,
    val query: u4.r_2,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Returns Any? so one Callable type can carry a single Race?, a List<Race> or a List<Race?>,
     * and callers must cast to the shape their kind gives. Any kind outside 0 to 3, such as -1 or
     * 7, takes the same path as kind 3.
     */
    override fun call(): Any? = when (kind) {
        // Kind 0 gives the first row or null and leaves query.h() to finalize().
        0 -> readFirst()
        // Kind 1 gives every row as a List<Race>, and query.h() again waits for finalize().
        1 -> readAllList()
        // Kind 2 gives every row as well, and calls query.h() as soon as reading ends.
        2 -> readAllFlow()
        // Kind 3 gives the first row or null, and calls query.h() right after reading.
        3 -> readFirstRace()
        else -> readFirstRace()
    }

    /**
     * Reads all rows in order, so an empty result gives an empty list. If one row's start, state,
     * statistics or timelines converts to null, error() throws IllegalStateException and the rows
     * built so far are dropped.
     */
    private fun readAllList(): List<Race> {
        val c = c_2.F(owner.database, query, false)
        try {
            // These positions are looked up once before the loop and then reused by c's getters
            // for every row.
            val id = b_2.Y(c, "id")
            val name = b_2.Y(c, "name")
            val start = b_2.Y(c, "start")
            val distance = b_2.Y(c, "distance")
            val state = b_2.Y(c, "state")
            val sport = b_2.Y(c, "sport")
            val startType = b_2.Y(c, "start_type")
            val statistics = b_2.Y(c, "statistics")
            val route = b_2.Y(c, "route")
            val hasGpsTimelines = b_2.Y(c, "has_gps_timelines")
            val timelines = b_2.Y(c, "timelines")
            val registerUrl = b_2.Y(c, "register_url")
            val triggerType = b_2.Y(c, "trigger_type")
            val averageSpeed = b_2.Y(c, "average_speed")
            // Sizes the list to c.count up front, so for 3 rows it starts with capacity 3 and
            // never has to grow.
            val result = ArrayList<Race>(c.count)
            // moveToNext begins before the first row, so the loop visits each row once and stops
            // after the last.
            while (c.moveToNext()) {
                val id2 = c.getLong(id)
                val name2 = c.getString(name)
                // Checking isNull first lets the converter, not the getter, decide what a missing
                // value means; here toZonedDateTime must return non-null or the row fails.
                val start2 = if (c.isNull(start)) null else c.getString(start)
                val converters = owner.converters
                val zonedDateTime = converters.value.toZonedDateTime(start2)
                    ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val distance2 = c.getDouble(distance)
                val state2 = if (c.isNull(state)) null else c.getString(state)
                val raceState = converters.value.toRaceState(state2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                // name, sport, start_type and trigger_type are read with no isNull check, so those
                // columns are taken as present. Sport, start type and trigger type go through
                // owner's own to* methods rather than the converters.
                val sport2 = owner.toSport(c.getString(sport))
                val startType2 = owner.toStartType(c.getString(startType))
                val statistics2 = if (c.isNull(statistics)) null else c.getString(statistics)
                val raceStats = converters.value.toRaceStats(statistics2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                val route2 = if (c.isNull(route)) null else c.getString(route)
                // Unlike start, state, statistics and timelines, a null route is accepted and
                // passed to Race as is.
                val route3 = converters.value.toRoute(route2)
                // An integer flag: 0 gives false, and any other value, such as 1 or 2, gives true.
                val hasGpsTimelines2 = c.getInt(hasGpsTimelines) != 0
                val timelines2 = if (c.isNull(timelines)) null else c.getString(timelines)
                val timingLoops = converters.value.toTimingLoops(timelines2)
                    ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                val registerUrl2 = if (c.isNull(registerUrl)) null else c.getString(registerUrl)
                val triggerType2 = owner.toTriggerType(c.getString(triggerType))
                val averageSpeed2 = c.getDouble(averageSpeed)
                result.add(
                    Race(
                        id = id2,
                        name = name2,
                        start = zonedDateTime,
                        distance = distance2,
                        state = raceState,
                        sport = sport2,
                        startType = startType2,
                        statistics = raceStats,
                        route = route3,
                        hasGpsTimelines = hasGpsTimelines2,
                        timelines = timingLoops,
                        registerUrl = registerUrl2,
                        triggerType = triggerType2,
                        averageSpeed = averageSpeed2,
                    )
                )
            }
            return result
        } finally {
            // Runs both on a normal return and when error() throws partway through. query.h() is
            // not called here, so for kind 1 it happens only in finalize().
            c.close()
        }
    }

    /**
     * Does the same row-by-row mapping as readAllList, and every element it adds is a built Race.
     * Its finally block also calls query.h(), so for this kind that call happens once per call()
     * and never in finalize().
     */
    private fun readAllFlow(): List<Race?> {
        val c = c_2.F(owner.database, query, false)
        try {
            val id = b_2.Y(c, "id")
            val name = b_2.Y(c, "name")
            val start = b_2.Y(c, "start")
            val distance = b_2.Y(c, "distance")
            val state = b_2.Y(c, "state")
            val sport = b_2.Y(c, "sport")
            val startType = b_2.Y(c, "start_type")
            val statistics = b_2.Y(c, "statistics")
            val route = b_2.Y(c, "route")
            val hasGpsTimelines = b_2.Y(c, "has_gps_timelines")
            val timelines = b_2.Y(c, "timelines")
            val registerUrl = b_2.Y(c, "register_url")
            val triggerType = b_2.Y(c, "trigger_type")
            val averageSpeed = b_2.Y(c, "average_speed")
            val result = ArrayList<Race?>(c.count)
            while (c.moveToNext()) {
                val id2 = c.getLong(id)
                val name2 = c.getString(name)
                val start2 = if (c.isNull(start)) null else c.getString(start)
                val converters = owner.converters
                val zonedDateTime = converters.value.toZonedDateTime(start2)
                    ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val distance2 = c.getDouble(distance)
                val state2 = if (c.isNull(state)) null else c.getString(state)
                val raceState = converters.value.toRaceState(state2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                val sport2 = owner.toSport(c.getString(sport))
                val startType2 = owner.toStartType(c.getString(startType))
                val statistics2 = if (c.isNull(statistics)) null else c.getString(statistics)
                val raceStats = converters.value.toRaceStats(statistics2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                val route2 = if (c.isNull(route)) null else c.getString(route)
                val route3 = converters.value.toRoute(route2)
                val hasGpsTimelines2 = c.getInt(hasGpsTimelines) != 0
                val timelines2 = if (c.isNull(timelines)) null else c.getString(timelines)
                val timingLoops = converters.value.toTimingLoops(timelines2)
                    ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                val registerUrl2 = if (c.isNull(registerUrl)) null else c.getString(registerUrl)
                val triggerType2 = owner.toTriggerType(c.getString(triggerType))
                val averageSpeed2 = c.getDouble(averageSpeed)
                result.add(
                    Race(
                        id = id2,
                        name = name2,
                        start = zonedDateTime,
                        distance = distance2,
                        state = raceState,
                        sport = sport2,
                        startType = startType2,
                        statistics = raceStats,
                        route = route3,
                        hasGpsTimelines = hasGpsTimelines2,
                        timelines = timingLoops,
                        registerUrl = registerUrl2,
                        triggerType = triggerType2,
                        averageSpeed = averageSpeed2,
                    )
                )
            }
            return result
        } finally {
            // c is closed before query.h() is called, on both the normal and the throwing path.
            c.close()
            query.h()
        }
    }

    /**
     * Maps only the first row; rows after it are never read. It serves kind 3 and any unknown
     * kind, and because its finally calls query.h(), finalize() does nothing for these kinds.
     */
    private fun readFirstRace(): Race? {
        val c = c_2.F(owner.database, query, false)
        try {
            val id = b_2.Y(c, "id")
            val name = b_2.Y(c, "name")
            val start = b_2.Y(c, "start")
            val distance = b_2.Y(c, "distance")
            val state = b_2.Y(c, "state")
            val sport = b_2.Y(c, "sport")
            val startType = b_2.Y(c, "start_type")
            val statistics = b_2.Y(c, "statistics")
            val route = b_2.Y(c, "route")
            val hasGpsTimelines = b_2.Y(c, "has_gps_timelines")
            val timelines = b_2.Y(c, "timelines")
            val registerUrl = b_2.Y(c, "register_url")
            val triggerType = b_2.Y(c, "trigger_type")
            val averageSpeed = b_2.Y(c, "average_speed")
            // moveToFirst is false only on an empty result, and that is the only way this method
            // gives null. A present row with a null start, state, statistics or timelines throws
            // instead.
            val result = if (c.moveToFirst()) {
                val id2 = c.getLong(id)
                val name2 = c.getString(name)
                val start2 = if (c.isNull(start)) null else c.getString(start)
                val converters = owner.converters
                val zonedDateTime = converters.value.toZonedDateTime(start2)
                    ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val distance2 = c.getDouble(distance)
                val state2 = if (c.isNull(state)) null else c.getString(state)
                val raceState = converters.value.toRaceState(state2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                val sport2 = owner.toSport(c.getString(sport))
                val startType2 = owner.toStartType(c.getString(startType))
                val statistics2 = if (c.isNull(statistics)) null else c.getString(statistics)
                val raceStats = converters.value.toRaceStats(statistics2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                val route2 = if (c.isNull(route)) null else c.getString(route)
                val route3 = converters.value.toRoute(route2)
                val hasGpsTimelines2 = c.getInt(hasGpsTimelines) != 0
                val timelines2 = if (c.isNull(timelines)) null else c.getString(timelines)
                val timingLoops = converters.value.toTimingLoops(timelines2)
                    ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                val registerUrl2 = if (c.isNull(registerUrl)) null else c.getString(registerUrl)
                val triggerType2 = owner.toTriggerType(c.getString(triggerType))
                val averageSpeed2 = c.getDouble(averageSpeed)
                Race(
                    id = id2,
                    name = name2,
                    start = zonedDateTime,
                    distance = distance2,
                    state = raceState,
                    sport = sport2,
                    startType = startType2,
                    statistics = raceStats,
                    route = route3,
                    hasGpsTimelines = hasGpsTimelines2,
                    timelines = timingLoops,
                    registerUrl = registerUrl2,
                    triggerType = triggerType2,
                    averageSpeed = averageSpeed2,
                )
            } else {
                null
            }
            // result is returned from inside try, but the finally block still runs first, closing
            // c and calling query.h().
            return result
        } finally {
            c.close()
            query.h()
        }
    }

    /**
     * Does the same first-row mapping as readFirstRace for kind 0, but leaves query.h() to
     * finalize(). The try is an expression, so its value is the Race or null from the if below.
     */
    private fun readFirst(): Race? {
        // database, converters and query are copied into locals once, before c is opened.
        val database = owner.database
        val converters = owner.converters
        val query = query
        val c = c_2.F(database, query, false)
        return try {
            val id = b_2.Y(c, "id")
            val name = b_2.Y(c, "name")
            val start = b_2.Y(c, "start")
            val distance = b_2.Y(c, "distance")
            val state = b_2.Y(c, "state")
            val sport = b_2.Y(c, "sport")
            val startType = b_2.Y(c, "start_type")
            val statistics = b_2.Y(c, "statistics")
            val route = b_2.Y(c, "route")
            val hasGpsTimelines = b_2.Y(c, "has_gps_timelines")
            val timelines = b_2.Y(c, "timelines")
            val registerUrl = b_2.Y(c, "register_url")
            val triggerType = b_2.Y(c, "trigger_type")
            val averageSpeed = b_2.Y(c, "average_speed")
            if (c.moveToFirst()) {
                val id2 = c.getLong(id)
                val name2 = c.getString(name)
                val start2 = if (c.isNull(start)) null else c.getString(start)
                val converters2 = converters
                val zonedDateTime = converters2.value.toZonedDateTime(start2)
                    ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val distance2 = c.getDouble(distance)
                val state2 = if (c.isNull(state)) null else c.getString(state)
                val raceState = converters2.value.toRaceState(state2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                val sport2 = owner.toSport(c.getString(sport))
                val startType2 = owner.toStartType(c.getString(startType))
                val statistics2 = if (c.isNull(statistics)) null else c.getString(statistics)
                val raceStats = converters2.value.toRaceStats(statistics2)
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                val route2 = if (c.isNull(route)) null else c.getString(route)
                val route3 = converters2.value.toRoute(route2)
                val hasGpsTimelines2 = c.getInt(hasGpsTimelines) != 0
                val timelines2 = if (c.isNull(timelines)) null else c.getString(timelines)
                val timingLoops = converters2.value.toTimingLoops(timelines2)
                    ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                val registerUrl2 = if (c.isNull(registerUrl)) null else c.getString(registerUrl)
                val triggerType2 = owner.toTriggerType(c.getString(triggerType))
                val averageSpeed2 = c.getDouble(averageSpeed)
                Race(
                    id = id2,
                    name = name2,
                    start = zonedDateTime,
                    distance = distance2,
                    state = raceState,
                    sport = sport2,
                    startType = startType2,
                    statistics = raceStats,
                    route = route3,
                    hasGpsTimelines = hasGpsTimelines2,
                    timelines = timingLoops,
                    registerUrl = registerUrl2,
                    triggerType = triggerType2,
                    averageSpeed = averageSpeed2,
                )
            } else {
                null
            }
        } finally {
            // Only c is closed here; query is left for finalize() to handle.
            c.close()
        }
    }

    // Queries that are not released after reading are released once the task is collected.
    fun finalize() {
        // Only kinds 0 and 1 reach query.h() here, because their readers never call it; the other
        // kinds call it in their readers' finally blocks. For kinds 0 and 1 this runs whether or
        // not call() was ever invoked.
        when (kind) {
            0 -> query.h()
            1 -> query.h()
            else -> {}
        }
    }
}
