package timing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LiveDataDebounce {
    /** [source]'s values, each passed on only when no newer one came within [millis]. */
    fun <T> debounce(source: LiveData<T>, scope: CoroutineScope, millis: Long): MediatorLiveData<Any?> =
        MediatorLiveData<Any?>().apply {
            var job: Job? = null
            addSource(source) { value ->
                job?.cancel()
                job = scope.launch { delay(millis); this@apply.value = value }
            }
        }
}
