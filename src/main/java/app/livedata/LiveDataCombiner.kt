/*
 * Merges several LiveData into one MediatorLiveData. It emits a tuple of every source's current
 * value each time any source emits.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import tuple.Quadruple

/** The latest values of two, three or four sources together, emitted whenever one of them changes. */
object LiveDataCombiner {
    /**
     * Delegates to combineLatest, which registers two different lambdas, so passing the same
     * LiveData twice makes addSource throw.
     */
    fun <A, B> combine(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> = combineLatest(a, b)

    fun <A, B, C> combine(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
        MediatorLiveData<Triple<A?, B?, C?>>().apply {
            // A single update instance is shared by all sources, so a repeated source is accepted.
            // Each emission rereads every value, and a source never set gives null.
            val update = { _: Any? -> value = Triple(a.value, b.value, c.value) }
            addSource(a, update)
            addSource(b, update)
            addSource(c, update)
        }

    fun <A, B, C, D> combine(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>): LiveData<Quadruple<A?, B?, C?, D?>> =
        MediatorLiveData<Quadruple<A?, B?, C?, D?>>().apply {
            val update = { _: Any? -> value = Quadruple(a.value, b.value, c.value, d.value) }
            addSource(a, update)
            addSource(b, update)
            addSource(c, update)
            addSource(d, update)
        }
}
