package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** lifecycle-ktx under its R8 name: b asLiveData, n map, t switchMap, l viewModelScope. */
object e0_2 {
    fun <T> b(flow: Flow<T>): LiveData<T> = flow.asLiveData()

    fun n(source: LiveData<*>, transform: (Any?) -> Any?): MediatorLiveData<Any?> =
        MediatorLiveData<Any?>().apply { addSource(source) { value = transform(it) } }

    fun t(source: LiveData<*>, transform: (Any?) -> LiveData<*>): MediatorLiveData<Any?> =
        @Suppress("UNCHECKED_CAST") ((source as LiveData<Any?>).switchMap { transform(it) as LiveData<Any?> } as MediatorLiveData<Any?>)

    fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
