package converter

import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

/** The app's Room type converters (dates are stored as ISO-8601 text, objects as the app's JSON). */
class EventConverters {
    val moshi: Moshi get() = c2_2.moshi

    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }
}
