package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The flow as LiveData collected in [scope], kept for [timeoutInMs] after the last observer leaves. */
fun <T> Flow<T>.toLiveData(scope: CoroutineScope, timeoutInMs: Long): LiveData<T> =
    asLiveData(scope.coroutineContext, timeoutInMs)
