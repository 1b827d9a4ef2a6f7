package converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime

/** The app's JSON dates (ISO-8601, as the API sends them), e.g. a subscription's bounds. */
object ZonedDateTimeJsonAdapter {
    @ToJson fun toJson(value: ZonedDateTime): String = value.toString()

    @FromJson fun fromJson(value: String): ZonedDateTime = ZonedDateTime.parse(value)
}

/** The app's JSON days (ISO-8601, yyyy-MM-dd), e.g. a stored profile's date of birth. */
object LocalDateJsonAdapter {
    @ToJson fun toJson(value: LocalDate): String = value.toString()

    @FromJson fun fromJson(value: String): LocalDate = LocalDate.parse(value)
}

/** The app's JSON durations, in whole seconds (a passing's delay, kept as a number in live_passing). */
object DurationJsonAdapter {
    @ToJson fun toJson(value: Duration): Long = value.seconds

    @FromJson fun fromJson(value: Long): Duration = Duration.ofSeconds(value)
}
