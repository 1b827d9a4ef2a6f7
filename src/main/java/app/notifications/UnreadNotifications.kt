package app.notifications

import androidx.lifecycle.MutableLiveData

/** How many of the selected event's notifications are unread. */
object UnreadNotifications {
    val count = MutableLiveData(0)

    fun setCount(count: Int) = this.count.postValue(count)
}
