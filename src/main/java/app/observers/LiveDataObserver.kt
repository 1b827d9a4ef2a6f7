package app.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands each value of [source] to [callback] (kind 0). */
class LiveDataObserver(val kind: Int, val callback: (Any?) -> Unit, val source: LiveData<*>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
