/*
 * A ViewModel that holds an activity-retained component and its extras holder across configuration
 * changes.
 */
package app.retained

import androidx.lifecycle.ViewModel
import app.state.ExtrasHolder
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import graph.RetainedLifecycleSource

/** Keeps an activity-retained component across configuration changes (Hilt's ActivityRetainedComponentViewModel). */
class RetainedComponentViewModel(val component: Any, val holder: ExtrasHolder) : ViewModel() {
    /**
     * On clearing, fetches the component's retained lifecycle through a Hilt entry point and
     * dispatches its cleared callbacks.
     */
    override fun onCleared() {
        (EntryPoints.get(component, RetainedLifecycleSource::class.java).activityRetainedLifecycle as RetainedLifecycleImpl)
            .dispatchOnCleared()
    }
}
