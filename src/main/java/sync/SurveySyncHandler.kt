package sync

import androidx.lifecycle.Observer

/** An observer handing each value to [function]; [kind] names the screen it was made for (21 setup pager, 22 image step). */
class SurveySyncHandler(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
