package g6

import androidx.lifecycle.MutableLiveData

/** Changes to a LiveData that holds a list: cleared, or items appended. */
object ListLiveDataUtils {
    @JvmStatic
    fun <T> clear(container: MutableLiveData<List<T>>) {
        container.value = emptyList()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> addAll(container: MutableLiveData<List<T>>, items: List<*>) {
        container.value = container.value.orEmpty() + items as List<T>
    }
}
