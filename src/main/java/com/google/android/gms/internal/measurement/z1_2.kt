package com.google.android.gms.internal.measurement

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's date helpers under their R8 name: N parses a date typed as the app's ISO day (yyyy-MM-dd). */
object z1_2 {
    /** The day [text] names; null when it does not parse. */
    @JvmStatic
    fun N(text: String): Date? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(text)
    } catch (exception: ParseException) {
        null
    }
}
