package extensions

import androidx.lifecycle.MutableLiveData

/** Sends the one-off event. */
fun MutableLiveData<Unit>.trigger() {
    value = Unit
}
