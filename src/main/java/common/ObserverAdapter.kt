package common

import androidx.lifecycle.Observer

/** A LiveData observer handing each value to [handler] (merged lambdas; every kind does the same). */
class ObserverAdapter(private val handler: (Any?) -> Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
