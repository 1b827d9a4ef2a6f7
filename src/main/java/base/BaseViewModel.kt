package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the app's view models. */
abstract class BaseViewModel : ViewModel() {
    /** True while a full load runs (between [beforeRefresh] and [afterRefresh]). */
    val loadingState = MutableLiveData(false)

    open fun beforeRefresh() { loadingState.value = true }

    open fun afterRefresh() { loadingState.value = false }
}
