package lists

import androidx.lifecycle.MutableLiveData

/** Changes to a list kept in LiveData. */
object ListUpdates {
    /** Adds [items] after the list's current items (a next page after the ones shown). */
    @Suppress("UNCHECKED_CAST")
    fun append(target: MutableLiveData<*>, items: List<*>?) {
        (target as MutableLiveData<List<Any?>>).value = (target.value).orEmpty() + items.orEmpty()
    }
}
