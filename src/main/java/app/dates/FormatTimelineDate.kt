package app.dates

import android.content.Context
import app.time.TimeFormatting

/** A timeline update's date (TimeFormatting.getPrettyTime). */
fun formatTimelineDate(date: String?, context: Context): String = TimeFormatting.getPrettyTime(date, context)
