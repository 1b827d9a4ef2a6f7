package androidx.lifecycle

/** MutableLiveData under its R8 name. */
open class N_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** setValue under its R8 name. */
    fun k(value: T) = setValue(value)

    /** postValue under its R8 name. */
    fun i(value: T) = postValue(value)

    /** getValue under its R8 name. */
    fun d(): T? = value
}
