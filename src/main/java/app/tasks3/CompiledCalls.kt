package app.tasks3

import Vf.CompiledCall
import androidx.compose.runtime.MonotonicFrameClock
import app.data.model.FilterParams
import app.data.repository.ContentRepository
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import base.BaseViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.GpsLiveTrackingRepository

/*
 * SuspendTask's bodies are decompiled state machines: they call suspend members in their compiled form,
 * the caller's continuation last, and get the result or COROUTINE_SUSPENDED back. Each function here hands
 * such a call on to the suspend member it names (through Vf.CompiledCall).
 */

internal fun GpsLiveTrackingRepository.stopTracking(continuation: Continuation<*>): Any? =
    CompiledCall.invoke(continuation) { stopTracking() }

/** The load bracket of the app's view models: [BaseViewModel.beforeRefresh] / [BaseViewModel.afterRefresh]. */
internal fun BaseViewModel.startLoading(continuation: Continuation<*>): Any? {
    beforeRefresh()
    return Unit
}

internal fun BaseViewModel.finishLoading(continuation: Continuation<*>): Any? {
    afterRefresh()
    return Unit
}

internal fun ProfileRepository.updateProfile(fields: Map<String, Any?>, continuation: Continuation<*>): Any? =
    CompiledCall.invoke(continuation) { updateProfile(fields) }

/** The newsletter is the profile's "newsletter" setting, which [ProfileRepository.setUpdatesEnabled] sets. */
internal fun ProfileRepository.setNewsletterEnabled(enabled: Boolean, continuation: Continuation<*>): Any? =
    CompiledCall.invoke(continuation) { setUpdatesEnabled(enabled) }

/** The events list's page under its filter (EventRepository.getEvents(filter)). */
internal fun ContentRepository.fetchEvents(filter: FilterParams?, continuation: Continuation<*>): Any? =
    CompiledCall.invoke(continuation) { getEvents(filter) }

internal fun RaceRepository.Companion.refreshRaces(repository: RaceRepository, continuation: Continuation<*>): Any? =
    CompiledCall.invoke(continuation) { RaceRepository.refreshRaces(repository) }

@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
    CompiledCall.invoke(continuation) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

internal fun ReceiveChannel<*>.receive(continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { receive() }

internal fun Deferred<*>.await(continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { await() }

internal fun Job.join(continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { join() }

internal fun <R> MonotonicFrameClock.withFrame(onFrame: (Long) -> R, continuation: Continuation<*>): Any? =
    CompiledCall.invoke(continuation) { withFrameNanos(onFrame) }
