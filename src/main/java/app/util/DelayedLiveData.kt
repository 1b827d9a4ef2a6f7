package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** [source]'s values, each passed on [delayMillis] after it came; a newer value cancels one still waiting. */
fun <T> delayedLiveData(source: LiveData<T>, scope: CoroutineScope, delayMillis: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    var pending: Job? = null
    result.addSource(source) { value ->
        pending?.cancel()
        pending = scope.launch {
            delay(delayMillis)
            result.value = value
        }
    }
    return result
}
