package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A MutableLiveData handed out as read-only LiveData. */
object LiveDataExtensions {
    @JvmStatic
    fun <T> asLiveData(source: MutableLiveData<T>): LiveData<T> = source
}
