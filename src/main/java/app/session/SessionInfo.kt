package app.session

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import nu.veldezo.event_core.data.model.Event

object SessionInfo {
    /** The event the app shows (activated by its timeline); null before one is. */
    val event = MutableLiveData<Event?>(null)

    /** The selected event's id, -1 when none. */
    fun getEventId(): Long = PreferenceStore.getSelectedEventId() ?: -1L

    /** The event's theme colour. */
    fun themeColor(): Int = 0xFF091E42.toInt()

    fun primaryColor(): Int = themeColor()

    fun primaryColorStateList(): ColorStateList = ColorStateList.valueOf(themeColor())

    /** The event's colour for icons and texts on its buttons and titles. */
    val iconTint: ColorStateList get() = primaryColorStateList()

    val textColor: Int get() = themeColor()

    /** The ripple of the event's navigation items. */
    fun rippleColor(): ColorStateList = ColorStateList.valueOf(themeColor() and 0x33FFFFFF)
    /** The event's button style (one for now). */
    fun buttonStyle(): ButtonStyle = ButtonStyle.DEFAULT
}
