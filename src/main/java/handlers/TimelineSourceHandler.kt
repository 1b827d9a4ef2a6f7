package handlers

import androidx.lifecycle.MediatorLiveData

/** Hands a source's value on to [mediator] (R8-merged: [kind] 11 is the timeline's). */
class TimelineSourceHandler(val kind: Int, val owner: Any?, val mediator: MediatorLiveData<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mediator.value = value
    }
}
