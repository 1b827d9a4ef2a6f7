/*
 * Returns one of the activity's view model provider parts, chosen by type: the factory for 0 and
 * 3, the store for 1 and 4, and the creation extras for 2 and any other value. The result is typed
 * Any, so callers must cast it.
 */
package app.main.tasks

import nu.veldezo.event_core.feature.main.MainActivity

public class ViewModelAccessor(private val activity: MainActivity, private val type: Int) {
    public fun get(): Any {
        when (type) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            2 -> return activity.defaultViewModelCreationExtras
            3 -> {
                return activity.defaultViewModelProviderFactory
            }
            4 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
