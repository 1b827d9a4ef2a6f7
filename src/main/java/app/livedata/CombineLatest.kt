package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of both sources as a pair, emitted whenever either changes. */
fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> =
    MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(a) { value = it to b.value }
        addSource(b) { value = a.value to it }
    }
