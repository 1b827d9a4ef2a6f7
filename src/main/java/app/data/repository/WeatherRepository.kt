/*
 * Scores how suitable the weather is for a sport, and caches WeatherKit current, daily, hourly and
 * alert data in local tables keyed by the selected event. Each refresh or load method follows the
 * same order: check freshness with a query or isWeatherDayExpired, call the API through
 * safeApiCall only when the cache is stale, map the response into entities and insert them, then
 * read the rows back. Callers therefore always get database rows, never the raw API response.
 * Every query written here filters by the event id that PreferenceStore holds at that moment.
 * hasThunderstorm connects the two halves: it loads alerts and scans hourly rows, and
 * computeSportScore uses its answer to lower the averaged score.
 */
package app.data.repository

import android.os.CancellationSignal
import api.WeatherKitApi
import cache.isWeatherDayExpired
import database.TransactionKey
import database.acquireQuery
import database.executeQuery
import dates.toDayDate
import entity.CurrentWeatherEntity
import entity.WeatherAlertEntity
import entity.WeatherDayEntity
import entity.WeatherHourEntity
import events.EventState
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.withContext
import app.data.local.DatabaseCallable
import local.InsertListCallable
import app.data.local.ResultQueryCallable
import app.data.local.WeatherDao
import network.safeApiCall
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import app.prefs.PreferenceStore
import util.databaseContext
import util.normalize

/**
 * Holds no mutable state of its own. The API client and DAO are its only fields, and the database
 * reached through weatherDao.database is the shared cache that every method reads and writes.
 */
class WeatherRepository(
    private val weatherKitApi: WeatherKitApi,
    private val weatherDao: WeatherDao
) {
    // @formatter:off
    suspend fun computeSportScore(
        forecastDay: List<WeatherHourEntity>, sport: WeatherForecastSport,
        avgTemp: Double,
        windspeedKmh: Double,
        precipitationMix: Double,
        precipitationProbability: Double,
        weatherCondition: WeatherCondition, isEventDay: Boolean
    ): Int {

        // Each sport branch maps the five inputs onto band scores of 0 to 10 using half-open
        // ranges, where a..<b includes a and excludes b. A value on a boundary therefore takes the
        // higher band, e.g. wind 21.0 lands in 21.0..<41.0. A value outside every band, including
        // NaN, infinity or negative wind, falls to else and scores 0. The when has no else, so a
        // new WeatherForecastSport value will not compile until it gets a branch. forecastDay and
        // isEventDay are used only for the thunderstorm check.
        val scores = when(sport) {
            WeatherForecastSport.RUNNING -> {
                // A temperature below -100 or a NaN value scores 0. The two top bands test avgTemp
                // itself rather than normalize(avgTemp).
                val temperatureScore = when {
                    normalize(avgTemp) in -100.0..<0.0 -> 4
                    normalize(avgTemp) in 0.0..<6.0 -> 6
                    normalize(avgTemp) in 6.0..<14.0 -> 8
                    normalize(avgTemp) in 14.0..<21.0 -> 10
                    normalize(avgTemp) in 21.0..<27.0 -> 8
                    normalize(avgTemp) in 27.0..<30.0 -> 6
                    avgTemp in 30.0..<35.0 -> 3
                    avgTemp in 35.0..Double.MAX_VALUE -> 0

                    else -> 0
                }

                // Running matches windspeedKmh directly, without normalize. Moderate wind from 41
                // to under 61 gets the top score of 10, calmer air gets 8 or 9, and 101 or more
                // scores 0.
                val windscore = when(windspeedKmh) {
                    in 0.0..<21.0 -> 8
                    in 21.0..<41.0 -> 9
                    in 41.0..<61.0 -> 10
                    in 61.0..<71.0 -> 7
                    in 71.0..<81.0 -> 4
                    in 81.0..<91.0 -> 3
                    in 91.0..<101.0 -> 1

                    else -> 0
                }

                // Lower values score better: under 1.0 scores 10, and every value from 16.0 up to
                // Double.MAX_VALUE still scores 1. Only negative, infinite or NaN input reaches 0.
                val precipMixScore = when(precipitationMix) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 8
                    in 4.0..<7.0 -> 6
                    in 7.0..<10.0 -> 4
                    in 10.0..<13.0 -> 3
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                // The first band covers only 0.0 to under 0.1, so any chance of 0.1 or more costs
                // at least two points. From 31 upward the score is 1.
                val precipPropabilityScore = when(precipitationProbability) {
                    in 0.0..<0.1 -> 10
                    in 0.1..<1.0 -> 8
                    in 1.0..<6.0 -> 6
                    in 6.0..<11.0 -> 5
                    in 11.0..<21.0 -> 4
                    in 21.0..<31.0 -> 2
                    in 31.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                // Only the listed storm-like conditions lower this score; every other
                // WeatherCondition scores 10.
                val weatherConditionScore = when(weatherCondition) {
                    WeatherCondition.STRONG_STORMS -> 1
                    WeatherCondition.THUNDERSTORM, WeatherCondition.BLOWING_DUST, WeatherCondition.HAIL -> 5
                    WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
                    else -> 10
                }

                // The order of this list does not affect the result, because it is only summed and
                // divided by its size, which is five in every branch.
                listOf(temperatureScore, windscore, precipMixScore, precipPropabilityScore, weatherConditionScore)
            }

            // Uses the same scores as running, with two differences: the coldest band gives 3
            // instead of 4, and the 30 to under 35 band is tested through normalize.
            WeatherForecastSport.CYCLING -> {
                val temperatureScore = when {
                    normalize(avgTemp) in -100.0..<0.0 -> 3
                    normalize(avgTemp) in 0.0..<6.0 -> 6
                    normalize(avgTemp) in 6.0..<14.0 -> 8
                    normalize(avgTemp) in 14.0..<21.0 -> 10
                    normalize(avgTemp) in 21.0..<27.0 -> 8
                    normalize(avgTemp) in 27.0..<30.0 -> 6
                    normalize(avgTemp) in 30.0..<35.0 -> 3
                    avgTemp in 35.0..Double.MAX_VALUE -> 0

                    else -> 0
                }

                val windscore = when {
                    normalize(windspeedKmh) in 0.0..<21.0 -> 8
                    normalize(windspeedKmh) in 21.0..<41.0 -> 9
                    normalize(windspeedKmh) in 41.0..<61.0 -> 10
                    normalize(windspeedKmh) in 61.0..<71.0 -> 7
                    normalize(windspeedKmh) in 71.0..<81.0 -> 4
                    normalize(windspeedKmh) in 81.0..<91.0 -> 3
                    normalize(windspeedKmh) in 91.0..<101.0 -> 1

                    else -> 0
                }

                val precipMixScore = when {
                    normalize(precipitationMix) in 0.0..<1.0 -> 10
                    normalize(precipitationMix) in 1.0..<4.0 -> 8
                    normalize(precipitationMix) in 4.0..<7.0 -> 6
                    normalize(precipitationMix) in 7.0..<10.0 -> 4
                    normalize(precipitationMix) in 10.0..<13.0 -> 3
                    normalize(precipitationMix) in 13.0..<16.0 -> 2
                    precipitationMix in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                val precipPropabilityScore = when {
                    normalize(precipitationProbability) in 0.0..<0.1 -> 10
                    normalize(precipitationProbability) in 0.1..<1.0 -> 8
                    normalize(precipitationProbability) in 1.0..<6.0 -> 6
                    normalize(precipitationProbability) in 6.0..<11.0 -> 5
                    normalize(precipitationProbability) in 11.0..<21.0 -> 4
                    normalize(precipitationProbability) in 21.0..<31.0 -> 2
                    precipitationProbability in 31.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                val weatherConditionScore = when(weatherCondition) {
                    WeatherCondition.STRONG_STORMS -> 1
                    WeatherCondition.THUNDERSTORM, WeatherCondition.BLOWING_DUST, WeatherCondition.HAIL -> 5
                    WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
                    else -> 10
                }

                listOf(temperatureScore, windscore, precipMixScore, precipPropabilityScore, weatherConditionScore)
            }

            // Walking moves the temperature optimum to 12 to under 19 and softens the rain
            // penalties. For example, a mix of 4 to under 7 still scores 8 here, against 6 for
            // running and cycling.
            WeatherForecastSport.WALKING -> {

                val temperatureScore = when {
                    normalize(avgTemp) in -100.0..<0.0 -> 3
                    normalize(avgTemp) in 0.0..<7.0 -> 5
                    normalize(avgTemp) in 7.0..<12.0 -> 9
                    normalize(avgTemp) in 12.0..<19.0 -> 10
                    normalize(avgTemp) in 19.0..<24.0 -> 8
                    normalize(avgTemp) in 24.0..<31.0 -> 5
                    avgTemp in 31.0..Double.MAX_VALUE -> 2

                    else -> 0
                }

                val windscore = when {
                    normalize(windspeedKmh) in 0.0..<21.0 -> 8
                    normalize(windspeedKmh) in 21.0..<41.0 -> 9
                    normalize(windspeedKmh) in 41.0..<61.0 -> 10
                    normalize(windspeedKmh) in 61.0..<71.0 -> 7
                    normalize(windspeedKmh) in 71.0..<81.0 -> 4
                    normalize(windspeedKmh) in 81.0..<91.0 -> 3
                    normalize(windspeedKmh) in 91.0..<101.0 -> 1

                    else -> 0
                }

                val precipMixScore = when {
                    normalize(precipitationMix) in 0.0..<1.0 -> 10
                    normalize(precipitationMix) in 1.0..<4.0 -> 9
                    normalize(precipitationMix) in 4.0..<7.0 -> 8
                    normalize(precipitationMix) in 7.0..<10.0 -> 6
                    normalize(precipitationMix) in 10.0..<13.0 -> 4
                    normalize(precipitationMix) in 13.0..<16.0 -> 2
                    precipitationMix in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                val precipPropabilityScore = when {
                    normalize(precipitationProbability) in 0.0..<0.1 -> 10
                    normalize(precipitationProbability) in 0.1..<1.0 -> 9
                    normalize(precipitationProbability) in 1.0..<6.0 -> 8
                    normalize(precipitationProbability) in 6.0..<11.0 -> 6
                    normalize(precipitationProbability) in 11.0..<21.0 -> 5
                    normalize(precipitationProbability) in 21.0..<31.0 -> 2
                    precipitationProbability in 31.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                val weatherConditionScore = when(weatherCondition) {
                    WeatherCondition.STRONG_STORMS -> 1
                    WeatherCondition.THUNDERSTORM -> 5
                    // Dust and hail cost less here (6) than for running or cycling (5).
                    WeatherCondition.BLOWING_DUST, WeatherCondition.HAIL -> 6
                    WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
                    else -> 10
                }



                listOf(temperatureScore, windscore, precipMixScore, precipPropabilityScore, weatherConditionScore)
            }

            // Swimming peaks at 19 to under 24 degrees and still gives 6 points from 31 upward.
            WeatherForecastSport.SWIMMING -> {

                val temperatureScore = when {
                    normalize(avgTemp) in -100.0..<0.0 -> 1
                    normalize(avgTemp) in 0.0..<7.0 -> 2
                    normalize(avgTemp) in 7.0..<12.0 -> 4
                    normalize(avgTemp) in 12.0..<19.0 -> 8
                    normalize(avgTemp) in 19.0..<24.0 -> 10
                    normalize(avgTemp) in 24.0..<31.0 -> 9
                    avgTemp in 31.0..Double.MAX_VALUE -> 6

                    else -> 0
                }

                // Every band scores 10, so for swimming wind only matters when
                // normalize(windspeedKmh) falls outside 0.0..<101.0, where it drops to 0.
                val windscore = when {
                    normalize(windspeedKmh) in 0.0..<21.0 -> 10
                    normalize(windspeedKmh) in 21.0..<41.0 -> 10
                    normalize(windspeedKmh) in 41.0..<61.0 -> 10
                    normalize(windspeedKmh) in 61.0..<71.0 -> 10
                    normalize(windspeedKmh) in 71.0..<81.0 -> 10
                    normalize(windspeedKmh) in 81.0..<91.0 -> 10
                    normalize(windspeedKmh) in 91.0..<101.0 -> 10

                    else -> 0
                }

                val precipMixScore = when {
                    normalize(precipitationMix) in 0.0..<1.0 -> 10
                    normalize(precipitationMix) in 1.0..<4.0 -> 9
                    normalize(precipitationMix) in 4.0..<7.0 -> 7
                    normalize(precipitationMix) in 7.0..<10.0 -> 5
                    normalize(precipitationMix) in 10.0..<13.0 -> 4
                    normalize(precipitationMix) in 13.0..<16.0 -> 2
                    precipitationMix in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                // Even a chance of 31 or more keeps 4 points for swimming.
                val precipPropabilityScore = when {
                    normalize(precipitationProbability) in 0.0..<0.1 -> 10
                    normalize(precipitationProbability) in 0.1..<1.0 -> 9
                    normalize(precipitationProbability) in 1.0..<6.0 -> 9
                    normalize(precipitationProbability) in 6.0..<11.0 -> 7
                    normalize(precipitationProbability) in 11.0..<21.0 -> 6
                    normalize(precipitationProbability) in 21.0..<31.0 -> 5
                    precipitationProbability in 31.0..Double.MAX_VALUE -> 4
                    else -> 0
                }

                // Blowing dust costs less here (7) than hail or isolated thunderstorms (6).
                val weatherConditionScore = when(weatherCondition) {
                    WeatherCondition.STRONG_STORMS -> 1
                    WeatherCondition.THUNDERSTORM -> 4
                    WeatherCondition.BLOWING_DUST -> 7
                    WeatherCondition.HAIL, WeatherCondition.ISOLATED_THUNDERSTORMS -> 6
                    else -> 10
                }



                listOf(temperatureScore, windscore, precipMixScore, precipPropabilityScore, weatherConditionScore)
            }
        }

        // Gives a value between 0 and 10. The higher the value, the better the sport value is definied.
        val sportWeatherScore = scores.sumOf { it } / scores.size.toDouble()
        // Worked example: scores 10, 9, 10, 2 and 10 sum to 41, giving an average of 8.2. Without
        // a thunderstorm, toInt returns 8; with one, max(5.2, 1.0) = 5.2 returns 5. toInt
        // truncates, so 8.99 still gives 8. This call can reach the network through
        // loadWeatherAlerts.
        val hasThunderstormOnRace = hasThunderstorm(forecastDay, isEventDay)

        // A thunderstorm lowers the score by 3, but never below 1
        return (if (hasThunderstormOnRace) max(sportWeatherScore - 3.0, 1.0) else sportWeatherScore).toInt()
    }

    /**
     * Any alert row returned for the selected event counts as a thunderstorm, whatever it
     * contains, so the hourly conditions are consulted only when no unexpired alert exists. With
     * no selected event, both coordinates fall back to 0.0, and the alert read binds NULL, which
     * matches no rows.
     */
    suspend fun hasThunderstorm(forecastDay: List<WeatherHourEntity>, isEventDay: Boolean): Boolean {
        val eventLat = EventState.selectedEvent.value?.latitude ?: 0.0
        val eventLon = EventState.selectedEvent.value?.longitude ?: 0.0

        val alerts = loadWeatherAlerts(eventLat, eventLon)

        if (alerts.isNotEmpty()) return true

        return if(isEventDay) {
            val currentHour = ZonedDateTime.now().hour
            // The list is indexed by the current hour of day, so on the event day it must hold at
            // least currentHour + 1 entries in hour order, e.g. rows from midnight onward; a
            // shorter list counts as no thunderstorm. Only that single hour is checked, not
            // the rest of the day.
            forecastDay.getOrNull(currentHour)?.conditionCode == WeatherCondition.THUNDERSTORM
        } else {
            // Away from the event day, any hour marked THUNDERSTORM counts, but other storm codes
            // such as STRONG_STORMS do not. An empty list gives false.
            forecastDay.any { it.conditionCode == WeatherCondition.THUNDERSTORM }
        }
    }

    /**
     * Returns the cached current-weather row for the selected event, refetching it first when no
     * stored row is younger than freshForMinutes. With no selected event, the NULL binding matches
     * nothing in SQL. The check then reports expired on every call, and the final read returns
     * null.
     */
    suspend fun refreshCurrentWeather(
        lat: Double,
        lng: Double,
        freshForMinutes: Int
    ): CurrentWeatherEntity? {
        val currentTimeMillis = System.currentTimeMillis()
        val selectedEventId = PreferenceStore.getSelectedEventId()
        // Returns true when no row was updated within the given number of minutes
        val expiredQuery = acquireQuery(
            3,
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM current_weather WHERE selectedEventId = ? AND id = 'current_weather' AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END"
        )
        if (selectedEventId == null) {
            expiredQuery.bindNull(1)
        } else {
            expiredQuery.bindLong(1, selectedEventId)
        }
        // With integer timestamps the division truncates to whole minutes. For freshForMinutes =
        // 15, a row written 15 min 59 s ago gives 959000 / 60000 = 15 and is still fresh, while
        // one written 16 minutes ago gives 16 and is expired.
        expiredQuery.bindLong(2, currentTimeMillis)
        expiredQuery.bindLong(3, freshForMinutes.toLong())
        val isExpired: Boolean = executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, expiredQuery, 5)
        )

        // Cache expired
        if(isExpired) {
            // If the call yields no data, the insert is skipped, and the read below returns
            // whatever row is already stored, even a stale one.
            val response = safeApiCall {
                weatherKitApi.currentWeatherFlow(lat, lng)
            }

            response.data?.let {
                // The id is fixed to the value the freshness query filters on. The timestamp is
                // taken again here, slightly after currentTimeMillis, and starts the next
                // freshness window.
                val entity = CurrentWeatherEntity(
                    id = "current_weather",
                    conditionCode = it.conditionCode,
                    temperature = it.temperatureC,
                    snowfallIntensityMMH = it.snowfallIntensityMMH,
                    humidity = it.humidityPercent,
                    visibility = it.visibilityMeters,
                    windSpeed = it.windSpeedKph,
                    windGust = it.windGustKph,
                    tempMaxC = it.tempMaxC,
                    tempMinC = it.tempMinC,
                    snowAmount24hMM = it.snowAmount24hMM,
                    sunriseTimeMillis = it.sunriseTimeMillis,
                    sunsetTimeMillis = it.sunsetTimeMillis,
                    cloudCoverPercent = it.cloudCoverPercent,
                    uvIndex = it.uvIndex,
                    altitude = it.altitude,
                    lastUpdatedTimestamp = System.currentTimeMillis(),
                    selectedEventId = PreferenceStore.getSelectedEventId()
                )
                val db = weatherDao.database
                val insertCallable = DatabaseCallable(19, weatherDao, entity)
                // When a transaction is already open on this database, the insert runs in place.
                // Otherwise it runs inside withContext, using the context that databaseContext
                // builds from the caller's coroutine context, TransactionKey and db. The other
                // insert steps below branch the same way.
                if (db.isOpen && db.inTransaction()) {
                    insertCallable.call()
                } else {
                    withContext(databaseContext(coroutineContext, TransactionKey, db)) {
                        insertCallable.call()
                    }
                }
            }
        }

        // The event id is read again rather than reusing selectedEventId, so this read follows
        // whatever PreferenceStore holds at this point.
        val eventId = PreferenceStore.getSelectedEventId()
        val weatherQuery = acquireQuery(1, "SELECT * FROM current_weather WHERE selectedEventId = ?")
        if (eventId == null) {
            weatherQuery.bindNull(1)
        } else {
            weatherQuery.bindLong(1, eventId)
        }
        return executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, weatherQuery, 0)
        )
    }

    /**
     * Returns the selected event's days from start to end, refreshing them from the daily forecast
     * first when isWeatherDayExpired reports expiry for start. The 480 here equals the threshold
     * loadWeatherDay passes when hours is 60.
     */
    suspend fun refreshWeatherDays(
        lat: Double,
        lng: Double,
        start: ZonedDateTime,
        end: ZonedDateTime
    ): List<WeatherDayEntity> {
        val isExpired = weatherDao.isWeatherDayExpired(480, start)

        // Cache expired
        if(isExpired) {
            val response = safeApiCall {
                weatherKitApi.forecastDailyWeatherFlow(lat, lng, start, end)
            }

            // A missing response becomes an empty list, which is still handed to
            // InsertListCallable. Rows store 0 as the event id when none is selected, but the read
            // below binds NULL in that case, and NULL matches no rows.
            val data = response.data?.map { day ->
                WeatherDayEntity(
                    toDayDate(day.forecastStart),
                    day.conditionCode,
                    day.snowfallAmount,
                    day.sunrise,
                    day.sunset,
                    day.uv.max,
                    day.temperatureMax,
                    day.temperatureMin,
                    day.precipitationChance,
                    day.precipitationAmount,
                    System.currentTimeMillis(),
                    PreferenceStore.getSelectedEventId() ?: 0L
                )
            }.orEmpty()
            val db = weatherDao.database
            val insertCallable = InsertListCallable(weatherDao, data, 0)
            if (db.isOpen && db.inTransaction()) {
                insertCallable.call()
            } else {
                withContext(databaseContext(coroutineContext, TransactionKey, db)) {
                    insertCallable.call()
                }
            }
        }

        val selectedEventId = PreferenceStore.getSelectedEventId()
        val daysQuery = acquireQuery(
            4,
            "SELECT * FROM weather_day WHERE selectedEventId = ? AND date >= ? AND (date <= ? OR ? IS NULL)"
        )
        if (selectedEventId == null) {
            daysQuery.bindNull(1)
        } else {
            daysQuery.bindLong(1, selectedEventId)
        }
        // Dates are bound as the converter's strings, so >= and <= compare text. The range is
        // correct only if that string format sorts in time order.
        val startDate = weatherDao.converters.fromZonedDateTime(start)
        if (startDate == null) {
            daysQuery.bindNull(2)
        } else {
            daysQuery.bindString(2, startDate)
        }
        val endDate = weatherDao.converters.fromZonedDateTime(end)
        if (endDate == null) {
            daysQuery.bindNull(3)
        } else {
            daysQuery.bindString(3, endDate)
        }
        // Placeholders 3 and 4 both take the end date. A null conversion makes ? IS NULL true and
        // removes the upper bound, leaving every day from start onward.
        val endDateCheck = weatherDao.converters.fromZonedDateTime(end)
        if (endDateCheck == null) {
            daysQuery.bindNull(4)
        } else {
            daysQuery.bindString(4, endDateCheck)
        }
        return executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, daysQuery, 1)
        )
    }

    /**
     * Returns the stored day whose date string exactly equals the converted start, or null if none
     * matches.
     */
    suspend fun loadWeatherDay(
        eventLat: Double,
        eventLng: Double,
        startStr: String,
        endStr: String,
        hours: Int
    ): WeatherDayEntity? {
        // ISO_OFFSET_DATE_TIME needs an offset such as +01:00; a string without one throws
        // DateTimeParseException.
        val start = ZonedDateTime.parse(startStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // The threshold scales with hours; for example, 60 hours gives 480. refreshWeatherDays
        // then runs its own check with 480, so the API is called only if that check also reports
        // expiry.
        val isExpired = weatherDao.isWeatherDayExpired(hours * 8, start)

        // Cache expired
        if(isExpired) {
            // endStr is parsed only on this path, so a malformed endStr throws only when the cache
            // is expired.
            val end = ZonedDateTime.parse(endStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            refreshWeatherDays(eventLat, eventLng, start, end)
        }

        val selectedEventId = PreferenceStore.getSelectedEventId()
        val dayQuery = acquireQuery(2, "SELECT * FROM weather_day WHERE date = ? AND selectedEventId = ?")
        val date = weatherDao.converters.fromZonedDateTime(start)
        if (date == null) {
            dayQuery.bindNull(1)
        } else {
            dayQuery.bindString(1, date)
        }
        if (selectedEventId == null) {
            dayQuery.bindNull(2)
        } else {
            dayQuery.bindLong(2, selectedEventId)
        }
        return executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, dayQuery, 4)
        )
    }

    /**
     * Every fetched hour is stored with the parsed start as its dayDate. The same converted value
     * keys both the freshness check and the read, so the rows are found only through a
     * startDateStr that converts to the same string.
     */
    suspend fun loadWeatherHours(
        eventLat: Double,
        eventLng: Double,
        startDateStr: String,
        endDateStr: String
    ): List<WeatherHourEntity> {
        val date = ZonedDateTime.parse(startDateStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val currentTimeMillis = System.currentTimeMillis()
        // Falls back to 0L, the same id the insert below stores when no event is selected. The
        // final read binds NULL in that case and returns no rows.
        val expiryEventId = PreferenceStore.getSelectedEventId() ?: 0L
        val expiredQuery = acquireQuery(
            4,
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_hourly WHERE dayDate = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ? AND selectedEventId = ?) THEN 0 ELSE 1 END"
        )
        val dayDate = weatherDao.converters.fromZonedDateTime(date)
        if (dayDate == null) {
            expiredQuery.bindNull(1)
        } else {
            expiredQuery.bindString(1, dayDate)
        }
        expiredQuery.bindLong(2, currentTimeMillis)
        // 240 minutes, i.e. four hours. This check matches only rows for the dayDate stored under
        // the selected event, as the read below does.
        expiredQuery.bindLong(3, 240)
        expiredQuery.bindLong(4, expiryEventId)
        val isExpired: Boolean = executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, expiredQuery, 7)
        )

        if(isExpired) {
            val response = safeApiCall {
                weatherKitApi.forecastHourlyWeatherFlow(eventLat, eventLng, startDateStr, endDateStr)
            }

            // A missing response becomes an empty list, so nothing new is stored, and the read
            // returns the older rows for that dayDate, if any.
            val data = response.data?.map {
                WeatherHourEntity(
                    it.forecastStart,
                    date,
                    it.windSpeed,
                    it.humidity,
                    it.temperature,
                    it.snowfallAmount,
                    it.precipitationChance,
                    it.condition,
                    System.currentTimeMillis(),
                    PreferenceStore.getSelectedEventId() ?: 0L
                )
            }.orEmpty()
            val db = weatherDao.database
            val insertCallable = InsertListCallable(weatherDao, data, 1)
            if (db.isOpen && db.inTransaction()) {
                insertCallable.call()
            } else {
                withContext(databaseContext(coroutineContext, TransactionKey, db)) {
                    insertCallable.call()
                }
            }
        }

        val selectedEventId = PreferenceStore.getSelectedEventId()
        // Ascending dateTime order keeps the day's hours in time order. hasThunderstorm's lookup
        // by hour of day depends on a list ordered this way.
        val hoursQuery = acquireQuery(
            2,
            "SELECT * FROM weather_hourly WHERE dayDate = ? AND selectedEventId = ? ORDER BY dateTime ASC"
        )
        val hoursDayDate = weatherDao.converters.fromZonedDateTime(date)
        if (hoursDayDate == null) {
            hoursQuery.bindNull(1)
        } else {
            hoursQuery.bindString(1, hoursDayDate)
        }
        if (selectedEventId == null) {
            hoursQuery.bindNull(2)
        } else {
            hoursQuery.bindLong(2, selectedEventId)
        }
        return executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, hoursQuery, 2)
        )
    }

    /**
     * Returns the unexpired alerts for the selected event, refreshing them from WeatherKit when
     * nothing for that event was written within the last 60 minutes.
     */
    suspend fun loadWeatherAlerts(
        lat: Double,
        lng: Double,
    ): List<WeatherAlertEntity> {
        val currentTimeMillis = System.currentTimeMillis()
        val selectedEventId = PreferenceStore.getSelectedEventId()
        val expiredQuery = acquireQuery(
            3,
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_alerts WHERE selectedEventId = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END"
        )
        if (selectedEventId == null) {
            expiredQuery.bindNull(1)
        } else {
            expiredQuery.bindLong(1, selectedEventId)
        }
        expiredQuery.bindLong(2, currentTimeMillis)
        // A refresh window of 60 minutes, compared in whole minutes by the same truncating
        // division used for current weather.
        expiredQuery.bindLong(3, 60)
        val isExpired: Boolean = executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, expiredQuery, 8)
        )

        // Cache expired
        if(isExpired) {
            val response = safeApiCall {
                weatherKitApi.alertsWeatherFlow(lat, lng)
            }

            val data = response.data?.map { alert ->
                WeatherAlertEntity(
                    countryCode = alert.countryCode,
                    source = alert.source,
                    translationSource = alert.translationSource,
                    formattedEventSeverity = alert.formattedEventSeverity,
                    id = alert.id,
                    responseType = alert.responseType,
                    timeZone = alert.timeZone,
                    attributionURL = alert.attribution,
                    description = alert.description,
                    region = alert.region,
                    effectiveTime = alert.effectiveTime,
                    expireTime = alert.expireTime
                )
            }
            // When the API gives no alerts, or the call fails, one default WeatherAlertEntity is
            // stored instead. Neither the mapped rows nor this fallback set selectedEventId or
            // lastUpdatedTimestamp here. Whether the freshness check and the read find them
            // therefore depends on WeatherAlertEntity's defaults for those columns.
            val alerts = data.orEmpty().ifEmpty {
                listOf(
                    WeatherAlertEntity()
                )
            }
            val db = weatherDao.database
            val insertCallable = DatabaseCallable(20, weatherDao, alerts)
            if (db.isOpen && db.inTransaction()) {
                insertCallable.call()
            } else {
                withContext(databaseContext(coroutineContext, TransactionKey, db)) {
                    insertCallable.call()
                }
            }
        }

        // Only alerts with a non-null expireTime later than the current millisecond timestamp are
        // returned. The stored fallback row appears only if its default expireTime passes this
        // test.
        val queryTimeMillis = System.currentTimeMillis()
        val eventId = PreferenceStore.getSelectedEventId()
        val alertsQuery = acquireQuery(
            2,
            "SELECT * FROM weather_alerts WHERE expireTime > ? AND expireTime IS NOT NULL AND selectedEventId = ?"
        )
        alertsQuery.bindLong(1, queryTimeMillis)
        if (eventId == null) {
            alertsQuery.bindNull(2)
        } else {
            alertsQuery.bindLong(2, eventId)
        }
        return executeQuery(
            weatherDao.database,
            CancellationSignal(),
            ResultQueryCallable(weatherDao, alertsQuery, 3)
        )
    }

}
