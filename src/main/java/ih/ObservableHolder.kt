package ih

import androidx.lifecycle.LiveData

/** Holds a LiveData [source] whose values SuspendTask kind 2 collects as a flow into [latest] (G0.ObservableBlock). */
class ObservableHolder(val source: LiveData<Any?>) {
    var latest: Any? = null
}
