@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** lifecycle-ktx under its R8 name: b asLiveData, a asFlow, n map, t switchMap, l viewModelScope, k the owner's saved-state handles view model, m the liveData builder. */
object e0_2 {
    fun <T> b(flow: Flow<T>): LiveData<T> = flow.asLiveData()

    fun <T> a(source: LiveData<T>): Flow<T> = source.asFlow()

    fun <X, Y> n(source: LiveData<X>, transform: (X) -> Y): MediatorLiveData<Y> =
        MediatorLiveData<Y>().apply { addSource(source) { value = transform(it) } }

    fun <X, Y> t(source: LiveData<X>, transform: (X) -> LiveData<out Y>): MediatorLiveData<Y> =
        @Suppress("UNCHECKED_CAST") (source.switchMap { transform(it) as LiveData<Y> } as MediatorLiveData<Y>)

    @JvmStatic
    fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun <T> m(context: CoroutineContext, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = liveData(context, block = block)

    @JvmStatic
    fun k(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
