package androidx.lifecycle

/** MediatorLiveData under its R8 name: k setValue, i postValue (MutableLiveData's, as N_2 names them). */
open class M_2<T> : MediatorLiveData<T>() {
    /** setValue under its R8 name. */
    fun k(value: T) = setValue(value)

    /** postValue under its R8 name. */
    fun i(value: T) = postValue(value)
}
