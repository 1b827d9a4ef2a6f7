package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value reaches each observer once (a new observer does not get the last value
 * again; one set while nobody observed goes to the next observer). [defaults] is the decompiled default-arguments
 * mask (unused).
 */
class LiveEvent<T>(defaults: Int = 0) : MutableLiveData<T>() {
    private val observers = mutableListOf<Once>()
    private var undelivered = false

    private inner class Once(val observer: Observer<in T>) : Observer<T> {
        var pending = undelivered.also { undelivered = false }

        override fun onChanged(value: T) {
            if (!pending) return
            pending = false
            observer.onChanged(value)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Once(observer).also { observers += it })
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(Once(observer).also { observers += it })
    }

    override fun removeObserver(observer: Observer<in T>) {
        val once = observers.firstOrNull { it === observer || it.observer === observer } ?: return super.removeObserver(observer)
        observers -= once
        super.removeObserver(once)
    }

    override fun setValue(value: T?) {
        undelivered = observers.isEmpty()
        observers.forEach { it.pending = true }
        super.setValue(value)
    }
}
