package app.session

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import nu.veldezo.event_core.data.model.Event

object SessionInfo {
    /** The event the app shows (activated by its timeline); null before one is. */
    val event = MutableLiveData<Event?>(null)

    /** The selected event's id, -1 when none. */
    /** The shown event's name, empty when none. */
    val eventName: String get() = event.value?.name.orEmpty()

    fun getEventId(): Long = PreferenceStore.getSelectedEventId() ?: -1L

    /** Signed in: a token is stored. */
    fun isLoggedIn(): Boolean = com.google.android.gms.internal.measurement.c2_2.t()

    /** The signed-in user's id (the user the sign-in stored), -1 when none. */
    fun currentUserId(): Long = com.google.android.gms.internal.measurement.c2_2.defaultPreferences.getString("user", null)
        ?.let { com.google.android.gms.internal.measurement.c2_2.moshi.adapter(nu.veldezo.sportid.data.model.User::class.java).fromJson(it)?.id } ?: -1L

    /** Now, in milliseconds (the time a sync is made). */
    fun timestamp(): Long = System.currentTimeMillis()

    /** The event's theme colour. */
    fun themeColor(): Int = 0xFF091E42.toInt()

    fun primaryColor(): Int = themeColor()

    fun primaryColorStateList(): ColorStateList = ColorStateList.valueOf(themeColor())

    /** The event's colour for icons and texts on its buttons and titles. */
    val iconTint: ColorStateList get() = primaryColorStateList()

    val textColor: Int get() = themeColor()

    /** The ripple of the event's navigation items. */
    fun rippleColor(): ColorStateList = ColorStateList.valueOf(themeColor() and 0x33FFFFFF)

    /** A tint in the session colour. */
    fun primaryTint(): ColorStateList = primaryColorStateList()

    /** The event's button style (one for now). */
    fun buttonStyle(): ButtonStyle = ButtonStyle.DEFAULT

    /** The application's context. */
    val context: android.content.Context get() = app.util.NetworkingHelper.context

    fun primaryColorList(): ColorStateList = primaryColorStateList()

    /** The event has one theme colour: its accent is that colour. */
    @JvmStatic
    fun accentColor(): Int = themeColor()

    /** [accentColorList] under the name the notification cards (Java) tint their icons by. */
    @JvmStatic
    fun accentTint(): ColorStateList = accentColorList()

    fun accentColorList(): ColorStateList = ColorStateList.valueOf(accentColor())

    /** The tint of the participant sheet's dialog icons (the name its handler calls it by). */
    fun isDarkMode(): ColorStateList = primaryColorStateList()

    /** The event's colour, half transparent (a route not run yet). */
    fun mutedColor(): Int = themeColor() and 0x80FFFFFF.toInt()
}
