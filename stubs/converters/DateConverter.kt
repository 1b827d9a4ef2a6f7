package converters

import java.util.Date

/** Stand-in for the Close chat SDK's Room date converter (the SDK is not served): dates kept as epoch milliseconds. */
class DateConverter {
    companion object {
        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = toDate(value)

        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time

        /** toDate, as the chat message DAO names it */
        @JvmStatic
        fun o(value: Long?): Date? = toDate(value)

        @JvmStatic
        fun toTimestamp(date: Date?): Long? = dateToTimestamp(date)
    }
}
