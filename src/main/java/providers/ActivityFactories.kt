/*
 * Wraps a delegate factory in Hilt's view model factory for one activity.
 */
package providers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** Hilt's HiltViewModelFactory.createInternal under the name its callers use. */
object ActivityFactories {
    /**
     * Hilt-annotated view models come from Hilt's bindings; the rest fall to delegateFactory.
     */
    fun create(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(activity, delegateFactory)
}
