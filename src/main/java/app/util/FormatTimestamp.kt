package app.util

import android.content.Context
import app.time.TimeFormatting

/** A featured update's time (TimeFormatting.getPrettyTime). */
fun formatTimestamp(timestamp: String?, context: Context): String = TimeFormatting.getPrettyTime(timestamp, context)
