package app.event

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/** StateFlowImpl.updateState under its compiled name: a null [expected] sets [value] unconditionally. */
internal fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    if (expected == null) this.value = value else @Suppress("UNCHECKED_CAST") compareAndSet(expected as T, value)
}

/** MutableLiveData.postValue under its R8 name. */
internal fun <T> MutableLiveData<T>.k(value: T) = postValue(value)
