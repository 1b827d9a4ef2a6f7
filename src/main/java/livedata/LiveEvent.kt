package livedata

import androidx.lifecycle.MutableLiveData

/** LiveData for one-off events; [defaults] is the decompiled default-arguments mask (unused). */
class LiveEvent<T>(defaults: Int = 0) : MutableLiveData<T>()
