/*
 * Small suspend helpers: awaiting BackgroundSignals.channel.receive(), pausing DELAY_MS (1000 ms),
 * and testing whether an Int is above zero.
 */
package app.auth.network

import kotlinx.coroutines.delay
import signals.BackgroundSignals

object BackgroundTaskLambda {

    const val DELAY_MS = 1000L

    suspend fun awaitBackgroundWork() = BackgroundSignals.channel.receive()

    suspend fun waitOneSecond() {
        delay(DELAY_MS)
    }

    suspend fun isPositive(number: Int): Boolean {
        return number > 0
    }


}
