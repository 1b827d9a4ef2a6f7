package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the values of this LiveData that are not null. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, action: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) action(value) }
}
