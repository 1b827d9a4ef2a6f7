/*
 * Performs one activity-bound action chosen by type: 0 waits five seconds and then asks the app
 * update manager to complete an update, and any other value refreshes purchases through the
 * activity's purchase handler.
 */
package app.main.tasks

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.main.MainActivity

public class AppUpdateLaunchTask(private val activity: MainActivity, private val type: Int) {
    public suspend fun run(): Unit {
        when (type) {
            0 -> {
                delay(5.toDuration(DurationUnit.SECONDS))
                val appUpdateManager = activity.appUpdateManager
                // Installs an update that has already been downloaded
                appUpdateManager.completeUpdate()
            }
            else -> {
                val viewModel = activity.purchaseHandler
                viewModel.refreshPurchases()
            }
        }
    }
}
