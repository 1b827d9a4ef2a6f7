/*
 * Binds the four weather models to their tables with INSERT OR REPLACE, and each adapter's m
 * writes every field to the placeholder at the same position in its column list. ZonedDateTime
 * values go through converters.fromZonedDateTime as text, while Long timestamps and the alert
 * expireTime are bound as numbers, so queries must compare each column in the form it was written.
 * Enum values are stored by name, and toCondition and toSeverity turn them back with valueOf. One
 * converters instance, built eagerly with the DAO, is shared by all adapters.
 */
package app.data.local

import A4.l_2
import converter.EventConverters
import entity.CurrentWeather
import entity.DailyForecast
import entity.HourlyForecast
import entity.WeatherAlert2
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.model.WeatherCondition
import u4.f_2
import u4.q_2

/**
 * The stored weather of the selected event (Room's generated DAO form): tables current_weather, weather_day,
 * weather_hourly and weather_alerts, read by [ResultQueryCallable], written through its insertion adapters
 * (DatabaseCallable kinds 19 and 20, InsertListCallable kinds 0 and 1).
 */
class WeatherDao(@JvmField val database: q_2) {
    /**
     * Unlike the other DAOs, this field is not lazy: one instance is made when the DAO is
     * constructed.
     */
    @JvmField
    val converters = EventConverters()

    /**
     * An unknown name throws IllegalArgumentException, so renaming a WeatherCondition constant
     * breaks rows written earlier.
     */
    fun toCondition(value: String): WeatherCondition = WeatherCondition.valueOf(value)

    /**
     * An unknown name throws IllegalArgumentException, in the same way as toCondition.
     */
    fun toSeverity(value: String): WeatherAlertSeverity = WeatherAlertSeverity.valueOf(value)

    /**
     * Routes a null string to bindNull and any other string to the same call used for required
     * text columns.
     */
    private fun l_2.bindText(index: Int, value: String?) = if (value == null) bindNull(index) else m(index, value)

    @JvmField
    val weatherInsertionAdapter = object : f_2(database, 19) {
        // There are twenty-six placeholders, and the indices in m run from 1 to 26 in this list's
        // order.
        override fun c() = "INSERT OR REPLACE INTO `current_weather` (`id`,`conditionCode`,`daylight`,`humidity`,`name`," +
            "`precipitationIntensity`,`pressure`,`pressureTrend`,`temperature`,`temperatureApparent`,`temperatureDewPoint`," +
            "`uvIndex`,`visibility`,`windDirection`,`windGust`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`," +
            "`snowfallIntensityMMH`,`tempMaxC`,`tempMinC`,`snowAmount24hMM`,`sunriseTimeMillis`,`sunsetTimeMillis`," +
            "`cloudCoverPercent`,`altitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as CurrentWeather
            stmt.m(1, entity.id)
            stmt.m(2, entity.conditionCode.name)
            // daylight is stored as 1 or 0.
            stmt.z(3, if (entity.daylight) 1L else 0L)
            stmt.bindDouble(4, entity.humidity)
            stmt.m(5, entity.name)
            stmt.bindDouble(6, entity.precipitationIntensity)
            stmt.bindDouble(7, entity.pressure)
            stmt.m(8, entity.pressureTrend)
            stmt.bindDouble(9, entity.temperature)
            stmt.bindDouble(10, entity.temperatureApparent)
            stmt.bindDouble(11, entity.temperatureDewPoint)
            // Int fields such as uvIndex and windDirection are widened to Long before binding, so
            // no value is lost.
            stmt.z(12, entity.uvIndex.toLong())
            stmt.bindDouble(13, entity.visibility)
            stmt.z(14, entity.windDirection.toLong())
            stmt.bindDouble(15, entity.windGust)
            stmt.bindDouble(16, entity.windSpeed)
            stmt.z(17, entity.lastUpdatedTimestamp)
            // selectedEventId is nullable here; the day, hourly and alert adapters bind it as a
            // required Long.
            entity.selectedEventId?.let { stmt.z(18, it) } ?: stmt.bindNull(18)
            stmt.bindDouble(19, entity.snowfallIntensityMMH)
            stmt.bindDouble(20, entity.tempMaxC)
            stmt.bindDouble(21, entity.tempMinC)
            stmt.bindDouble(22, entity.snowAmount24hMM)
            // A missing sunrise or sunset time is stored as NULL, not as 0.
            entity.sunriseTimeMillis?.let { stmt.z(23, it) } ?: stmt.bindNull(23)
            entity.sunsetTimeMillis?.let { stmt.z(24, it) } ?: stmt.bindNull(24)
            stmt.bindDouble(25, entity.cloudCoverPercent)
            stmt.bindDouble(26, entity.altitude)
        }
    }

    @JvmField
    val daysInsertionAdapter = object : f_2(database, 0) {
        // The date key column takes the entity's id, converted from ZonedDateTime to text.
        override fun c() = "INSERT OR REPLACE INTO `weather_day` (`date`,`conditionCode`,`snowfallAmount`,`sunrise`,`sunset`," +
            "`maxUvIndex`,`temperatureMax`,`temperatureMin`,`precipitationChance`,`precipitationAmount`," +
            "`lastUpdatedTimestamp`,`selectedEventId`,`windSpeedAvg`,`humidity`,`windSpeed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as DailyForecast
            // If the converter returns null, the date column is bound as NULL.
            stmt.bindText(1, converters.fromZonedDateTime(entity.id))
            stmt.m(2, entity.conditionCode.name)
            stmt.bindDouble(3, entity.snowfallAmount)
            stmt.bindText(4, converters.fromZonedDateTime(entity.sunrise))
            stmt.bindText(5, converters.fromZonedDateTime(entity.sunset))
            // maxUvIndex is widened to Long, and lastUpdatedTimestamp and selectedEventId at 11
            // and 12 are bound as numbers.
            stmt.z(6, entity.maxUvIndex.toLong())
            stmt.bindDouble(7, entity.temperatureMax)
            stmt.bindDouble(8, entity.temperatureMin)
            stmt.bindDouble(9, entity.precipitationChance)
            stmt.bindDouble(10, entity.precipitationAmount)
            stmt.z(11, entity.lastUpdatedTimestamp)
            stmt.z(12, entity.selectedEventId)
            stmt.bindDouble(13, entity.windSpeedAvg)
            stmt.bindDouble(14, entity.humidity)
            stmt.bindDouble(15, entity.windSpeed)
        }
    }

    @JvmField
    val hoursInsertionAdapter = object : f_2(database, 1) {
        // dateTime comes from entity.id. dayDate is converted the same way as weather_day's date
        // column, so equal instants give equal text.
        override fun c() = "INSERT OR REPLACE INTO `weather_hourly` (`dateTime`,`dayDate`,`windSpeed`,`humidity`,`temperature`," +
            "`snowfallAmount`,`precipitationChance`,`conditionCode`,`lastUpdatedTimestamp`,`selectedEventId`," +
            "`precipitationAmount`,`uvIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as HourlyForecast
            stmt.bindText(1, converters.fromZonedDateTime(entity.id))
            stmt.bindText(2, converters.fromZonedDateTime(entity.dayDate))
            stmt.bindDouble(3, entity.windSpeed)
            stmt.bindDouble(4, entity.humidity)
            stmt.bindDouble(5, entity.temperature)
            stmt.bindDouble(6, entity.snowfallAmount)
            stmt.bindDouble(7, entity.precipitationChance)
            // conditionCode is stored by name, and toCondition reads it back.
            stmt.m(8, entity.conditionCode.name)
            stmt.z(9, entity.lastUpdatedTimestamp)
            stmt.z(10, entity.selectedEventId)
            stmt.bindDouble(11, entity.precipitationAmount)
            stmt.z(12, entity.uvIndex.toLong())
        }
    }

    /** The alerts (DatabaseCallable kind 20). expireTime is kept as epoch milliseconds: the alert query compares it with now in milliseconds. */
    @JvmField
    val alertsInsertionAdapter = object : f_2(database, 20) {
        // There are twenty-one placeholders, and the time columns use mixed forms: expireTime is a
        // number, while issuedTime and effectiveTime are converter text.
        override fun c() = "INSERT OR REPLACE INTO `weather_alerts` (`id`,`attributionURL`,`certainty`,`countryCode`,`description`," +
            "`detailsUrl`,`eventSource`,`expireTime`,`importance`,`issuedTime`,`severity`,`source`,`urgency`," +
            "`lastUpdatedTimestamp`,`selectedEventId`,`translationSource`,`formattedEventSeverity`,`responseType`," +
            "`timeZone`,`region`,`effectiveTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as WeatherAlert2
            stmt.z(1, entity.id)
            stmt.bindText(2, entity.attributionURL)
            stmt.bindText(3, entity.certainty)
            stmt.bindText(4, entity.countryCode)
            stmt.m(5, entity.description)
            stmt.m(6, entity.detailsUrl)
            stmt.bindText(7, entity.eventSource)
            // toInstant drops the zone, so an expireTime 1.5 seconds after the epoch binds 1500
            // whatever its zone.
            entity.expireTime?.let { stmt.z(8, it.toInstant().toEpochMilli()) } ?: stmt.bindNull(8)
            stmt.bindText(9, entity.importance)
            stmt.bindText(10, converters.fromZonedDateTime(entity.issuedTime))
            // severity is stored by name and read back with toSeverity.
            stmt.m(11, entity.severity.name)
            stmt.m(12, entity.source)
            stmt.bindText(13, entity.urgency)
            stmt.z(14, entity.lastUpdatedTimestamp)
            stmt.z(15, entity.selectedEventId)
            stmt.bindText(16, entity.translationSource)
            stmt.bindText(17, entity.formattedEventSeverity)
            stmt.bindText(18, entity.responseType)
            stmt.bindText(19, entity.timeZone)
            stmt.bindText(20, entity.region)
            stmt.bindText(21, converters.fromZonedDateTime(entity.effectiveTime))
        }
    }
}
