package d3

import androidx.lifecycle.MutableLiveData

/** Signals a one-off event (a LiveEvent of Unit). */
object SignalUtils {
    @JvmStatic
    fun signal(event: MutableLiveData<Unit>) {
        event.value = Unit
    }
}
