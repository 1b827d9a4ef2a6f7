package com.bumptech.glide

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** The bounds of a forecast period: the start of today, and the start of the day [days] days on. */
object e_2 {
    @JvmStatic
    fun n(): ZonedDateTime? = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)

    @JvmStatic
    fun m(days: Int): ZonedDateTime? = n()?.plusDays(days.toLong())
}
