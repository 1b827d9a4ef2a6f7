package signals

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.Channel

/** Signals to background work: BackgroundTaskLambda.awaitBackgroundWork waits for the next one (none sent in the repo yet). */
object BackgroundSignals {
    val channel = Channel<Unit>(Channel.CONFLATED)
}

/** Raises a one-time [signal] to its observers. */
fun fire(signal: MutableLiveData<Unit>) {
    signal.value = Unit
}
