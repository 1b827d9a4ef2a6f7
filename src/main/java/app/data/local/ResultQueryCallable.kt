/*
 * Maps the result of one query over dao.database into weather entities, with queryType choosing
 * the entity and whether one row or all rows are read. Each branch gets its own cursor from c_2.F
 * and obtains every column position from b_2.Y with the column name, then reads values with typed
 * cursor getters. Single-row branches give null on an empty result, list branches give an empty
 * ArrayList, and the fallback gives false. Text date columns go through
 * dao.converters.toZonedDateTime, and code columns go through dao.toCondition or dao.toSeverity.
 * Unlike GpsSessionQueryCallable, roomSql is released at the end of each call and not from
 * finalize.
 */
package app.data.local

import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import entity.CurrentWeather
import entity.DailyForecast
import entity.HourlyForecast
import entity.WeatherAlert2
import u4.r_2

/**
 * Maps the rows of the cursor from c_2.F(dao.database, roomSql, false) according to queryType. Every
 * branch ends by closing the cursor and then calling roomSql.h(), whether it returns or throws.
 */
class ResultQueryCallable(
    private val dao: WeatherDao,
    private val roomSql: r_2,
    private val queryType: Int
) :
    Callable<Any?> {

    // 0: current weather, 1: daily forecasts, 2: hourly forecasts, 3: weather alerts,
    // 4: first daily forecast, any other value: first column of the first row as a boolean
    override fun call() = when (queryType) {
        // This branch yields CurrentWeather or null. Because call is a single when expression, its
        // result is typed only as Any?, so the concrete type a caller receives depends on
        // queryType alone.
        0 -> {
            // Each branch opens its own cursor. The branches share nothing except dao and roomSql,
            // so a change to one branch's mapping leaves the others untouched.
            val cursor_ = c_2.F(dao.database, roomSql, false)
            try {
                // Every position the getters below use is computed here, once, before any row is
                // read. All eighteen are consumed by the CurrentWeather constructor call.
                val cursorIndexOfId = b_2.Y(cursor_, "id")
                val cursorIndexOfConditionCode =
                    b_2.Y(cursor_, "conditionCode")
                val cursorIndexOfDaylight = b_2.Y(cursor_, "daylight")
                val cursorIndexOfHumidity = b_2.Y(cursor_, "humidity")
                val cursorIndexOfName = b_2.Y(cursor_, "name")
                val cursorIndexOfPrecipitationIntensity =
                    b_2.Y(cursor_, "precipitationIntensity")
                val cursorIndexOfPressure = b_2.Y(cursor_, "pressure")
                val cursorIndexOfPressureTrend =
                    b_2.Y(cursor_, "pressureTrend")
                val cursorIndexOfTemperature =
                    b_2.Y(cursor_, "temperature")
                val cursorIndexOfTemperatureApparent =
                    b_2.Y(cursor_, "temperatureApparent")
                val cursorIndexOfTemperatureDewPoint =
                    b_2.Y(cursor_, "temperatureDewPoint")
                val cursorIndexOfUvIndex = b_2.Y(cursor_, "uvIndex")
                val cursorIndexOfVisibility =
                    b_2.Y(cursor_, "visibility")
                val cursorIndexOfWindDirection =
                    b_2.Y(cursor_, "windDirection")
                val cursorIndexOfWindGust = b_2.Y(cursor_, "windGust")
                val cursorIndexOfWindSpeed = b_2.Y(cursor_, "windSpeed")
                val cursorIndexOfLastUpdatedTimestamp =
                    b_2.Y(cursor_, "lastUpdatedTimestamp")
                val cursorIndexOfSelectedEventId =
                    b_2.Y(cursor_, "selectedEventId")
                val wMaybeResult: CurrentWeather?
                if (cursor_.moveToFirst()) {
                    // This id is read as text, while WeatherAlert2 ids in the queryType 3 branch
                    // are read as longs.
                    val wickLocalEntityTmpId = cursor_.getString(cursorIndexOfId)
                    // conditionCode is read as text without an isNull check and converted by
                    // dao.toCondition. The daily and hourly branches use the same conversion.
                    val wickLocalEntityTmpConditionCode = cursor_.getString(cursorIndexOfConditionCode)
                    val wickLocalEntityTmpConditionCode_ =
                        dao.toCondition(wickLocalEntityTmpConditionCode)
                    // The column holds an integer flag: 0 maps to false, and any other value, for
                    // example 1 or -1, maps to true.
                    val wickLocalEntityTmpDaylightTmp =
                        cursor_.getInt(cursorIndexOfDaylight) != 0
                    val wickLocalEntityTmpHumidity = cursor_.getDouble(cursorIndexOfHumidity)
                    val wickLocalEntityTmpName = cursor_.getString(cursorIndexOfName)
                    val wickLocalEntityTmpPrecipitationIntensity =
                        cursor_.getDouble(cursorIndexOfPrecipitationIntensity)
                    val wickLocalEntityTmpPressure = cursor_.getDouble(cursorIndexOfPressure)
                    val wickLocalEntityTmpPressureTrend = cursor_.getString(cursorIndexOfPressureTrend)
                    val wickLocalEntityTmpTemperature = cursor_.getDouble(cursorIndexOfTemperature)
                    val wickLocalEntityTmpTemperatureApparent =
                        cursor_.getDouble(cursorIndexOfTemperatureApparent)
                    val wickLocalEntityTmpTemperatureDewPoint =
                        cursor_.getDouble(cursorIndexOfTemperatureDewPoint)
                    // uvIndex and windDirection are read with getInt. Every other numeric reading
                    // in this row is a double, and the timestamp is a long.
                    val wickLocalEntityTmpUvIndex = cursor_.getInt(cursorIndexOfUvIndex)
                    val wickLocalEntityTmpVisibility = cursor_.getDouble(cursorIndexOfVisibility)
                    val wickLocalEntityTmpWindDirection =
                        cursor_.getInt(cursorIndexOfWindDirection)
                    val wickLocalEntityTmpWindGust = cursor_.getDouble(cursorIndexOfWindGust)
                    val wickLocalEntityTmpWindSpeed = cursor_.getDouble(cursorIndexOfWindSpeed)
                    // The timestamp is passed through as the stored long, with no unit or
                    // time-zone conversion in this branch.
                    val wickLocalEntityTmpLastUpdatedTimestamp =
                        cursor_.getLong(cursorIndexOfLastUpdatedTimestamp)
                    // selectedEventId is the only field in this branch checked with isNull, so a
                    // NULL column stays null instead of being read with getLong.
                    val wickLocalEntityTmpSelectedEventId: Long?
                    if (cursor_.isNull(cursorIndexOfSelectedEventId)) {
                        wickLocalEntityTmpSelectedEventId = null
                    } else {
                        wickLocalEntityTmpSelectedEventId = cursor_.getLong(cursorIndexOfSelectedEventId)
                    }
                    // The arguments are positional, so their order must follow the CurrentWeather
                    // constructor, from id first to selectedEventId last. Swapping two Doubles,
                    // such as pressure and temperature, would still compile but would store each
                    // value in the other's field.
                    wMaybeResult = CurrentWeather(wickLocalEntityTmpId, wickLocalEntityTmpConditionCode_, wickLocalEntityTmpDaylightTmp, wickLocalEntityTmpHumidity, wickLocalEntityTmpName, wickLocalEntityTmpPrecipitationIntensity,
                        wickLocalEntityTmpPressure, wickLocalEntityTmpPressureTrend, wickLocalEntityTmpTemperature, wickLocalEntityTmpTemperatureApparent, wickLocalEntityTmpTemperatureDewPoint, wickLocalEntityTmpUvIndex,
                        wickLocalEntityTmpVisibility, wickLocalEntityTmpWindDirection, wickLocalEntityTmpWindGust, wickLocalEntityTmpWindSpeed,
                        wickLocalEntityTmpLastUpdatedTimestamp, wickLocalEntityTmpSelectedEventId)
                } else {
                    wMaybeResult = null
                }
                // The try block's last expression is the branch value. The finally runs after that
                // value is computed and does not change it.
                wMaybeResult
            } finally {
                cursor_.close()
                roomSql.h()
            }
        }

        // Daily forecasts come back as a list in cursor order. A query with no rows returns an
        // empty list, never null.
        1 -> {
            val cursor_ = c_2.F(dao.database, roomSql, false)
            try {
                // These twelve column names match the queryType 4 branch one for one, so a column
                // change to DailyForecast has to be made in both branches.
                val cursorIndexOfDate = b_2.Y(cursor_, "date")
                val cursorIndexOfTemperatureMax =
                    b_2.Y(cursor_, "temperatureMax")
                val cursorIndexOfTemperatureMin =
                    b_2.Y(cursor_, "temperatureMin")
                val cursorIndexOfConditionCode =
                    b_2.Y(cursor_, "conditionCode")
                val cursorIndexOfWindSpeedAvg =
                    b_2.Y(cursor_, "windSpeedAvg")
                val cursorIndexOfHumidity = b_2.Y(cursor_, "humidity")
                val cursorIndexOfPrecipitationChance =
                    b_2.Y(cursor_, "precipitationChance")
                val cursorIndexOfPrecipitationAmount =
                    b_2.Y(cursor_, "precipitationAmount")
                val cursorIndexOfMaxUvIndex = b_2.Y(cursor_, "maxUvIndex")
                val cursorIndexOfWindSpeed = b_2.Y(cursor_, "windSpeed")
                val cursorIndexOfLastUpdatedTimestamp =
                    b_2.Y(cursor_, "lastUpdatedTimestamp")
                val cursorIndexOfSelectedEventId =
                    b_2.Y(cursor_, "selectedEventId")
                // The cursor's row count pre-sizes the list. For example, 7 rows give an ArrayList
                // with capacity 7, so it never regrows while rows are added.
                val wResult_ = ArrayList<DailyForecast>(cursor_.count)
                // A fresh cursor starts before the first row, so the first moveToNext lands on row
                // 0 and the loop stops after the last row.
                while (cursor_.moveToNext()) {
                    val wickLocalEntityTmpDate: ZonedDateTime
                    // date is stored as text. A NULL column is passed on as null, so
                    // toZonedDateTime decides what a missing date becomes.
                    val dateTmp: String?
                    if (cursor_.isNull(cursorIndexOfDate)) {
                        dateTmp = null
                    } else {
                        dateTmp = cursor_.getString(cursorIndexOfDate)
                    }
                    val dateTmpConverted: ZonedDateTime? = dao.converters.toZonedDateTime(dateTmp)
                    // A date that is NULL, or that the converter maps to null, aborts the whole
                    // call. Rows already added are discarded with the list, and the finally still
                    // closes the cursor.
                    if (dateTmpConverted == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        wickLocalEntityTmpDate = dateTmpConverted
                    }
                    val wickLocalEntityTmpTemperatureMax =
                        cursor_.getDouble(cursorIndexOfTemperatureMax)
                    val wickLocalEntityTmpTemperatureMin =
                        cursor_.getDouble(cursorIndexOfTemperatureMin)
                    val wickLocalEntityTmpConditionCode = cursor_.getString(cursorIndexOfConditionCode)
                    val wickLocalEntityTmpConditionCode_ =
                        dao.toCondition(wickLocalEntityTmpConditionCode)
                    val wickLocalEntityTmpWindSpeedAvg =
                        cursor_.getDouble(cursorIndexOfWindSpeedAvg)
                    val wickLocalEntityTmpHumidity = cursor_.getDouble(cursorIndexOfHumidity)
                    val wickLocalEntityTmpPrecipitationChance =
                        cursor_.getDouble(cursorIndexOfPrecipitationChance)
                    val wickLocalEntityTmpPrecipitationAmount =
                        cursor_.getDouble(cursorIndexOfPrecipitationAmount)
                    // maxUvIndex is an integer, while the other readings in this row are doubles.
                    val wickLocalEntityTmpMaxUvIndex = cursor_.getInt(cursorIndexOfMaxUvIndex)
                    val wickLocalEntityTmpWindSpeed = cursor_.getDouble(cursorIndexOfWindSpeed)
                    val wickLocalEntityTmpLastUpdatedTimestamp =
                        cursor_.getLong(cursorIndexOfLastUpdatedTimestamp)
                    // Here selectedEventId is read with getLong and no isNull check, unlike the
                    // nullable field in CurrentWeather.
                    val wickLocalEntityTmpSelectedEventId = cursor_.getLong(cursorIndexOfSelectedEventId)
                    // The parsed date is passed as id, so each DailyForecast is identified by its
                    // date. Named arguments keep this mapping correct even if the constructor's
                    // parameter order changes.
                    wResult_.add(
                        DailyForecast(
                            id = wickLocalEntityTmpDate,
                            temperatureMax = wickLocalEntityTmpTemperatureMax,
                            temperatureMin = wickLocalEntityTmpTemperatureMin,
                            conditionCode = wickLocalEntityTmpConditionCode_,
                            windSpeedAvg = wickLocalEntityTmpWindSpeedAvg,
                            humidity = wickLocalEntityTmpHumidity,
                            precipitationChance = wickLocalEntityTmpPrecipitationChance,
                            precipitationAmount = wickLocalEntityTmpPrecipitationAmount,
                            maxUvIndex = wickLocalEntityTmpMaxUvIndex,
                            windSpeed = wickLocalEntityTmpWindSpeed,
                            lastUpdatedTimestamp = wickLocalEntityTmpLastUpdatedTimestamp,
                            selectedEventId = wickLocalEntityTmpSelectedEventId
                        )
                    )
                }
                wResult_
            } finally {
                cursor_.close()
                roomSql.h()
            }
        }

        // Hourly forecasts use the same loop shape as the queryType 1 branch, but every row needs
        // two converted timestamps.
        2 -> {
            val cursor_ = c_2.F(dao.database, roomSql, false)
            try {
                val cursorIndexOfDateTime = b_2.Y(cursor_, "dateTime")
                val cursorIndexOfDayDate = b_2.Y(cursor_, "dayDate")
                val cursorIndexOfTemperature =
                    b_2.Y(cursor_, "temperature")
                val cursorIndexOfHumidity = b_2.Y(cursor_, "humidity")
                val cursorIndexOfWindSpeed = b_2.Y(cursor_, "windSpeed")
                val cursorIndexOfPrecipitationAmount =
                    b_2.Y(cursor_, "precipitationAmount")
                val cursorIndexOfUvIndex = b_2.Y(cursor_, "uvIndex")
                val cursorIndexOfConditionCode =
                    b_2.Y(cursor_, "conditionCode")
                val cursorIndexOfLastUpdatedTimestamp =
                    b_2.Y(cursor_, "lastUpdatedTimestamp")
                val cursorIndexOfSelectedEventId =
                    b_2.Y(cursor_, "selectedEventId")
                // Capacity again comes from the row count, so the list does not regrow inside the
                // loop.
                val wResult_ = ArrayList<HourlyForecast>(cursor_.count)
                while (cursor_.moveToNext()) {
                    val wickLocalEntityTmpDateTime: ZonedDateTime
                    val dateTimeTmp: String?
                    if (cursor_.isNull(cursorIndexOfDateTime)) {
                        dateTimeTmp = null
                    } else {
                        dateTimeTmp = cursor_.getString(cursorIndexOfDateTime)
                    }
                    // dateTime becomes the entity id. If it converts to null, the call throws
                    // before dayDate is even read.
                    val dateTimeTmpConverted: ZonedDateTime? = dao.converters.toZonedDateTime(dateTimeTmp)
                    if (dateTimeTmpConverted == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        wickLocalEntityTmpDateTime = dateTimeTmpConverted
                    }
                    val wickLocalEntityTmpDayDate: ZonedDateTime
                    val dayDateTmp: String?
                    if (cursor_.isNull(cursorIndexOfDayDate)) {
                        dayDateTmp = null
                    } else {
                        dayDateTmp = cursor_.getString(cursorIndexOfDayDate)
                    }
                    // dayDate goes through the same converter and the same required check, so one
                    // bad value in either column, in any row, fails the entire list.
                    val dayDateTmpConverted: ZonedDateTime? = dao.converters.toZonedDateTime(dayDateTmp)
                    if (dayDateTmpConverted == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        wickLocalEntityTmpDayDate = dayDateTmpConverted
                    }
                    val wickLocalEntityTmpTemperature =
                        cursor_.getDouble(cursorIndexOfTemperature)
                    val wickLocalEntityTmpHumidity = cursor_.getDouble(cursorIndexOfHumidity)
                    val wickLocalEntityTmpWindSpeed = cursor_.getDouble(cursorIndexOfWindSpeed)
                    val wickLocalEntityTmpPrecipitationAmount =
                        cursor_.getDouble(cursorIndexOfPrecipitationAmount)
                    // uvIndex is an integer here, while the other readings in this row are
                    // doubles.
                    val wickLocalEntityTmpUvIndex = cursor_.getInt(cursorIndexOfUvIndex)
                    val wickLocalEntityTmpConditionCode = cursor_.getString(cursorIndexOfConditionCode)
                    val wickLocalEntityTmpConditionCode_ =
                        dao.toCondition(wickLocalEntityTmpConditionCode)
                    val wickLocalEntityTmpLastUpdatedTimestamp =
                        cursor_.getLong(cursorIndexOfLastUpdatedTimestamp)
                    // selectedEventId is read as a plain long with no isNull check, as in the
                    // daily list.
                    val wickLocalEntityTmpSelectedEventId =
                        cursor_.getLong(cursorIndexOfSelectedEventId)
                    wResult_.add(
                        HourlyForecast(
                            id = wickLocalEntityTmpDateTime,
                            dayDate = wickLocalEntityTmpDayDate,
                            temperature = wickLocalEntityTmpTemperature,
                            humidity = wickLocalEntityTmpHumidity,
                            windSpeed = wickLocalEntityTmpWindSpeed,
                            precipitationAmount = wickLocalEntityTmpPrecipitationAmount,
                            uvIndex = wickLocalEntityTmpUvIndex,
                            conditionCode = wickLocalEntityTmpConditionCode_,
                            lastUpdatedTimestamp = wickLocalEntityTmpLastUpdatedTimestamp,
                            selectedEventId = wickLocalEntityTmpSelectedEventId
                        )
                    )
                }
                wResult_
            } finally {
                cursor_.close()
                roomSql.h()
            }
        }

        // Weather alerts are listed in cursor order. Most text fields and both times may be absent
        // and are carried as null instead of rejected.
        3 -> {
            val cursor_ = c_2.F(dao.database, roomSql, false)
            try {
                // All fifteen positions are computed before the loop and reused for every row, so
                // each iteration only performs the typed reads.
                val cursorIndexOfId = b_2.Y(cursor_, "id")
                val cursorIndexOfAttributionURL =
                    b_2.Y(cursor_, "attributionURL")
                val cursorIndexOfCertainty = b_2.Y(cursor_, "certainty")
                val cursorIndexOfCountryCode = b_2.Y(cursor_, "countryCode")
                val cursorIndexOfDescription = b_2.Y(cursor_, "description")
                val cursorIndexOfDetailsUrl = b_2.Y(cursor_, "detailsUrl")
                val cursorIndexOfEventSource = b_2.Y(cursor_, "eventSource")
                val cursorIndexOfExpireTime = b_2.Y(cursor_, "expireTime")
                val cursorIndexOfImportance = b_2.Y(cursor_, "importance")
                val cursorIndexOfIssuedTime = b_2.Y(cursor_, "issuedTime")
                val cursorIndexOfSeverity = b_2.Y(cursor_, "severity")
                val cursorIndexOfSource = b_2.Y(cursor_, "source")
                val cursorIndexOfUrgency = b_2.Y(cursor_, "urgency")
                val cursorIndexOfLastUpdatedTimestamp =
                    b_2.Y(cursor_, "lastUpdatedTimestamp")
                val cursorIndexOfSelectedEventId =
                    b_2.Y(cursor_, "selectedEventId")
                val wResult_ = ArrayList<WeatherAlert2>(cursor_.count)
                while (cursor_.moveToNext()) {
                    val wickLocalEntityTmpId = cursor_.getLong(cursorIndexOfId)
                    val wickLocalEntityTmpAttributionURL: String?
                    val attributionURLTmp: String?
                    if (cursor_.isNull(cursorIndexOfAttributionURL)) {
                        attributionURLTmp = null
                    } else {
                        attributionURLTmp = cursor_.getString(cursorIndexOfAttributionURL)
                    }
                    wickLocalEntityTmpAttributionURL = attributionURLTmp
                    val wickLocalEntityTmpCertainty: String?
                    val certaintyTmp: String?
                    if (cursor_.isNull(cursorIndexOfCertainty)) {
                        certaintyTmp = null
                    } else {
                        certaintyTmp = cursor_.getString(cursorIndexOfCertainty)
                    }
                    wickLocalEntityTmpCertainty = certaintyTmp
                    val wickLocalEntityTmpCountryCode: String?
                    val countryCodeTmp: String?
                    if (cursor_.isNull(cursorIndexOfCountryCode)) {
                        countryCodeTmp = null
                    } else {
                        countryCodeTmp = cursor_.getString(cursorIndexOfCountryCode)
                    }
                    wickLocalEntityTmpCountryCode = countryCodeTmp
                    // description and detailsUrl skip the isNull check and go straight to
                    // getString, unlike the optional text columns around them.
                    val wickLocalEntityTmpDescription = cursor_.getString(cursorIndexOfDescription)
                    val wickLocalEntityTmpDetailsUrl = cursor_.getString(cursorIndexOfDetailsUrl)
                    val wickLocalEntityTmpEventSource: String?
                    val eventSourceTmp: String?
                    if (cursor_.isNull(cursorIndexOfEventSource)) {
                        eventSourceTmp = null
                    } else {
                        eventSourceTmp = cursor_.getString(cursorIndexOfEventSource)
                    }
                    wickLocalEntityTmpEventSource = eventSourceTmp
                    val wickLocalEntityTmpExpireTime: ZonedDateTime?
                    val expireTimeTmp: String?
                    if (cursor_.isNull(cursorIndexOfExpireTime)) {
                        expireTimeTmp = null
                    } else {
                        expireTimeTmp = cursor_.getString(cursorIndexOfExpireTime)
                    }
                    // expireTime is optional: whatever toZonedDateTime returns, including null, is
                    // stored without the exception that the forecast branches raise for their
                    // dates.
                    wickLocalEntityTmpExpireTime = dao.converters.toZonedDateTime(expireTimeTmp)
                    val wickLocalEntityTmpImportance: String?
                    val importanceTmp: String?
                    if (cursor_.isNull(cursorIndexOfImportance)) {
                        importanceTmp = null
                    } else {
                        importanceTmp = cursor_.getString(cursorIndexOfImportance)
                    }
                    wickLocalEntityTmpImportance = importanceTmp
                    val wickLocalEntityTmpIssuedTime: ZonedDateTime?
                    val issuedTimeTmp: String?
                    if (cursor_.isNull(cursorIndexOfIssuedTime)) {
                        issuedTimeTmp = null
                    } else {
                        issuedTimeTmp = cursor_.getString(cursorIndexOfIssuedTime)
                    }
                    // issuedTime follows the same optional rule as expireTime.
                    wickLocalEntityTmpIssuedTime = dao.converters.toZonedDateTime(issuedTimeTmp)
                    // severity is read as text with no isNull check and converted by
                    // dao.toSeverity. This is the only branch that uses that conversion.
                    val wickLocalEntityTmpSeverity = cursor_.getString(cursorIndexOfSeverity)
                    val wickLocalEntityTmpSeverity_ = dao.toSeverity(wickLocalEntityTmpSeverity)
                    // source is read without an isNull check, unlike eventSource two fields
                    // earlier.
                    val wickLocalEntityTmpSource = cursor_.getString(cursorIndexOfSource)
                    val wickLocalEntityTmpUrgency: String?
                    val urgencyTmp: String?
                    if (cursor_.isNull(cursorIndexOfUrgency)) {
                        urgencyTmp = null
                    } else {
                        urgencyTmp = cursor_.getString(cursorIndexOfUrgency)
                    }
                    wickLocalEntityTmpUrgency = urgencyTmp
                    val wickLocalEntityTmpLastUpdatedTimestamp =
                        cursor_.getLong(cursorIndexOfLastUpdatedTimestamp)
                    // selectedEventId is a plain long here, as in the daily and hourly lists.
                    val wickLocalEntityTmpSelectedEventId =
                        cursor_.getLong(cursorIndexOfSelectedEventId)
                    wResult_.add(
                        WeatherAlert2(
                            id = wickLocalEntityTmpId,
                            attributionURL = wickLocalEntityTmpAttributionURL,
                            certainty = wickLocalEntityTmpCertainty,
                            countryCode = wickLocalEntityTmpCountryCode,
                            description = wickLocalEntityTmpDescription,
                            detailsUrl = wickLocalEntityTmpDetailsUrl,
                            eventSource = wickLocalEntityTmpEventSource,
                            expireTime = wickLocalEntityTmpExpireTime,
                            importance = wickLocalEntityTmpImportance,
                            issuedTime = wickLocalEntityTmpIssuedTime,
                            severity = wickLocalEntityTmpSeverity_,
                            source = wickLocalEntityTmpSource,
                            urgency = wickLocalEntityTmpUrgency,
                            lastUpdatedTimestamp = wickLocalEntityTmpLastUpdatedTimestamp,
                            selectedEventId = wickLocalEntityTmpSelectedEventId
                        )
                    )
                }
                wResult_
            } finally {
                cursor_.close()
                roomSql.h()
            }
        }

        // Returns only the first daily forecast, or null when there are no rows. The column set
        // and per-field mapping repeat the queryType 1 branch exactly.
        4 -> {
            val cursor_ = c_2.F(dao.database, roomSql, false)
            try {
                // The same twelve column names as the daily list branch are resolved here, in the
                // same order.
                val cursorIndexOfDate = b_2.Y(cursor_, "date")
                val cursorIndexOfTemperatureMax =
                    b_2.Y(cursor_, "temperatureMax")
                val cursorIndexOfTemperatureMin =
                    b_2.Y(cursor_, "temperatureMin")
                val cursorIndexOfConditionCode =
                    b_2.Y(cursor_, "conditionCode")
                val cursorIndexOfWindSpeedAvg =
                    b_2.Y(cursor_, "windSpeedAvg")
                val cursorIndexOfHumidity = b_2.Y(cursor_, "humidity")
                val cursorIndexOfPrecipitationChance =
                    b_2.Y(cursor_, "precipitationChance")
                val cursorIndexOfPrecipitationAmount =
                    b_2.Y(cursor_, "precipitationAmount")
                val cursorIndexOfMaxUvIndex = b_2.Y(cursor_, "maxUvIndex")
                val cursorIndexOfWindSpeed = b_2.Y(cursor_, "windSpeed")
                val cursorIndexOfLastUpdatedTimestamp =
                    b_2.Y(cursor_, "lastUpdatedTimestamp")
                val cursorIndexOfSelectedEventId =
                    b_2.Y(cursor_, "selectedEventId")
                val wMaybeResult: DailyForecast?
                if (cursor_.moveToFirst()) {
                    val wickLocalEntityTmpDate: ZonedDateTime
                    val dateTmp: String?
                    if (cursor_.isNull(cursorIndexOfDate)) {
                        dateTmp = null
                    } else {
                        dateTmp = cursor_.getString(cursorIndexOfDate)
                    }
                    val dateTmpConverted: ZonedDateTime? = dao.converters.toZonedDateTime(dateTmp)
                    // As in the list branch, a NULL or unconvertible date throws
                    // IllegalStateException instead of giving null. An existing row with a bad
                    // date is therefore an error, not "no forecast".
                    if (dateTmpConverted == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        wickLocalEntityTmpDate = dateTmpConverted
                    }
                    val wickLocalEntityTmpTemperatureMax =
                        cursor_.getDouble(cursorIndexOfTemperatureMax)
                    val wickLocalEntityTmpTemperatureMin =
                        cursor_.getDouble(cursorIndexOfTemperatureMin)
                    val wickLocalEntityTmpConditionCode = cursor_.getString(cursorIndexOfConditionCode)
                    val wickLocalEntityTmpConditionCode_ =
                        dao.toCondition(wickLocalEntityTmpConditionCode)
                    val wickLocalEntityTmpWindSpeedAvg =
                        cursor_.getDouble(cursorIndexOfWindSpeedAvg)
                    val wickLocalEntityTmpHumidity = cursor_.getDouble(cursorIndexOfHumidity)
                    val wickLocalEntityTmpPrecipitationChance =
                        cursor_.getDouble(cursorIndexOfPrecipitationChance)
                    val wickLocalEntityTmpPrecipitationAmount =
                        cursor_.getDouble(cursorIndexOfPrecipitationAmount)
                    val wickLocalEntityTmpMaxUvIndex = cursor_.getInt(cursorIndexOfMaxUvIndex)
                    val wickLocalEntityTmpWindSpeed = cursor_.getDouble(cursorIndexOfWindSpeed)
                    val wickLocalEntityTmpLastUpdatedTimestamp =
                        cursor_.getLong(cursorIndexOfLastUpdatedTimestamp)
                    val wickLocalEntityTmpSelectedEventId =
                        cursor_.getLong(cursorIndexOfSelectedEventId)
                    // Named arguments set the parsed date as id, matching the DailyForecast built
                    // by the list branch.
                    wMaybeResult = DailyForecast(
                        id = wickLocalEntityTmpDate,
                        temperatureMax = wickLocalEntityTmpTemperatureMax,
                        temperatureMin = wickLocalEntityTmpTemperatureMin,
                        conditionCode = wickLocalEntityTmpConditionCode_,
                        windSpeedAvg = wickLocalEntityTmpWindSpeedAvg,
                        humidity = wickLocalEntityTmpHumidity,
                        precipitationChance = wickLocalEntityTmpPrecipitationChance,
                        precipitationAmount = wickLocalEntityTmpPrecipitationAmount,
                        maxUvIndex = wickLocalEntityTmpMaxUvIndex,
                        windSpeed = wickLocalEntityTmpWindSpeed,
                        lastUpdatedTimestamp = wickLocalEntityTmpLastUpdatedTimestamp,
                        selectedEventId = wickLocalEntityTmpSelectedEventId
                    )
                } else {
                    wMaybeResult = null
                }
                wMaybeResult
            } finally {
                cursor_.close()
                roomSql.h()
            }
        }

        else -> {
            // This fallback resolves no column names. It needs only a result column at position 0
            // in the first row.
            val cursor_ = c_2.F(dao.database, roomSql, false)
            try {
                val wResult: Boolean
                // No rows gives false, so an empty result and a first column holding 0 look the
                // same to the caller.
                if (cursor_.moveToFirst()) {
                    val _tmp: Int
                    // Any nonzero integer counts as true: a stored 1 or 5 gives true, and 0 gives
                    // false.
                    _tmp = cursor_.getInt(0)
                    wResult = _tmp != 0
                } else {
                    wResult = false
                }
                wResult
            } finally {
                cursor_.close()
                roomSql.h()
            }
        }
    }
}
