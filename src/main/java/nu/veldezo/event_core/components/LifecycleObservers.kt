package nu.veldezo.event_core.components

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow while [owner] is started. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: (T) -> Unit) {
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { action(it) } } }
}

/** Observes one-off events: each non-null value is handled once. */
fun <T> LiveData<T?>.observeEvents(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { value -> if (value != null) action(value) }
}
