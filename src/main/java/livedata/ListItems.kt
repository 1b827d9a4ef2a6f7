package livedata

import androidx.lifecycle.MutableLiveData

/** Appends [items] to the list held (a page loaded after the ones shown). */
fun <T> MutableLiveData<List<T>>.addItems(items: List<T>) {
    value = value.orEmpty() + items
}

/** Empties the list held. */
fun <T> MutableLiveData<List<T>>.clearItems() {
    value = emptyList()
}
