package tracking

import androidx.lifecycle.Observer

/** An Observer calling [function] ([kind] is the R8 merge index). */
class FunctionObserver(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
