package g6

import androidx.lifecycle.MutableLiveData

/** Changes to a LiveData that holds a list: cleared, or items appended. */
object ListLiveDataUtils {
    @JvmStatic
    fun clear(container: MutableLiveData<List<Any?>>) {
        container.value = emptyList()
    }

    @JvmStatic
    fun addAll(container: MutableLiveData<List<Any?>>, items: List<*>) {
        container.value = container.value.orEmpty() + items
    }
}
