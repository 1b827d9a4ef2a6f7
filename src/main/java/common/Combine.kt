package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** The latest values of [first], [second] and [third], as a triple, on each change of any of them. */
fun <A, B, C> combine(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
    MediatorLiveData<Triple<A?, B?, C?>>().apply {
        val update = Observer<Any?> { value = Triple(first.value, second.value, third.value) }
        addSource(first, update)
        addSource(second, update)
        addSource(third, update)
    }
