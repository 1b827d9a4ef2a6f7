/*
 * Merges several flows into a stream of combined snapshots. One coroutine per flow sends indexed
 * values into a shared channel, and the receiving loop keeps the latest value of each flow. Once
 * every flow has produced a value, each loop pass calls transform once.
 */
package flow.combine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Internal implementation of combine(Flow<T1>.... transform)
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <R, T> combineFlows(
    scope: CoroutineScope,
    flows: Array<out Flow<T>>,
    collector: FlowCollector<R>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit
) {
    val size = flows.size
    if (size == 0) return

    // A private marker, so a flow that emits null still counts as having produced a value.
    val sentinel = Any()
    val latest = Array<Any?>(size) { sentinel }
    val resultChannel = Channel<IndexedValue<Any?>>(size)

    val pending = AtomicInteger(size)
    for (i in 0 until size) {
        scope.launch {
            flows[i].collect { resultChannel.send(IndexedValue(i, it)) }
            // The last collector to finish closes the channel, which ends the receive loop below.
            if (pending.decrementAndGet() == 0) {
                resultChannel.close()
            }
        }
    }

    var notYetReady = size
    var round = 1
    val seenThisRound = ByteArray(size)
    while (true) {
        var result: IndexedValue<Any?>? = resultChannel.receiveCatching().getOrNull() ?: break
        resulting@ do {
            val (index, value) = result!!
            val prev = latest[index]
            latest[index] = value
            if (prev === sentinel) notYetReady--

            if (seenThisRound[index] == round.toByte()) {
                // This flow already delivered a value in the current round: emit before taking more
                break@resulting
            }
            seenThisRound[index] = round.toByte()
            // Buffered values are drained without suspending. A repeated index stops the batch
            // after its new value is stored. Example: buffered A0, B0, A1 give one snapshot (A1,
            // B0).
            result = resultChannel.tryReceive().getOrNull()
        } while (result != null)
        if (notYetReady == 0) {
            // Without a factory, transform receives the live latest array, which later rounds
            // overwrite. With a factory, it gets a copy.
            val results = arrayFactory()
            if (results == null) {
                collector.transform(latest as Array<T>)
            } else {
                (latest as Array<T?>).copyInto(results)
                collector.transform(results as Array<T>)
            }
        }
        round++
    }
}
