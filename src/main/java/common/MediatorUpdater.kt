package common

import androidx.lifecycle.MediatorLiveData

/** Sets each value it is handed on [mediator] (merged lambdas; every kind does the same). */
class MediatorUpdater(val mediator: MediatorLiveData<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mediator.value = value
    }
}
