/*
 * Bundles twenty-two suspend bodies into one function object: the integer given at construction
 * picks a branch of invoke, and the stored self and arg values, plus the invoke argument, supply
 * the data that branch needs. Branches share no state with each other; each casts its inputs to
 * the types it expects and then drives one view model, scroll helper, Room write, Compose runtime
 * hook, Ktor engine call or service switch. Most branches return Unit, but branch 4 returns the
 * received channel element and branch 13 returns the engine's response data. The file-level
 * annotations lift visibility and opt-in checks, so internal library members can be called
 * directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(io.ktor.utils.io.InternalAPI::class, androidx.compose.ui.text.InternalTextApi::class)

package viewer

import android.content.Intent
import android.graphics.RectF
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.compositionContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.room.CoroutinesRoom
import calls.RepositoryCall
import com.google.android.gms.internal.measurement.c2_2
import dao.DaoCallable
import dashboard.DashboardViewModel
import data.LoadedState
import entity.DailyForecast
import app.event.lambdas.EventListViewModel as EventsViewModel
import feed.FeedViewModel
import app.ui.formatDate
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lists.ListUpdates.append as appendAll
import media.MediaEntry
import media.MediaLayout
import network.ApiResults.safeCall
import network.ApiCalls.dataOrNull as valueOrNull
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.PagedCollection
import observers.CallbackObserver
import participants.ParticipantDetailViewModel
import ranking.RankingViewModel
import repository.PhotoRepositoryCall
import route.RouteMapCallback
import route.RouteMapLambda
import route.RouteMapObserver
import route.RouteMapViewModel
import routing.RaceRoute
import selection.SelectableItem
import signals.fire
import tracking.TrackingServiceLauncher

// Several suspend lambdas sharing one class; caseIndex selects the body.
// The invoke parameter is the lambda's receiver (a scope or similar).
class MultiCaseSuspendLambda(
    private var self: Any?,
    private val arg: Any?,
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves self null, so it only suits branches that never cast self, such as 2, 4, 5, 11 and
     * 15; a branch that casts self fails at that cast.
     */
    constructor(arg: Any?, caseIndex: Int) : this(null, arg, caseIndex)

    /**
     * Dispatches once per call. Neither self nor arg is changed here, so the same instance can be
     * invoked again with the same inputs.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        // A value of the wrong type throws ClassCastException where it is cast. In case 12 that
        // cast happens only after the view-model flag and map mode have already been set.
        when (caseIndex) {
            0 -> {
                val c = self as ViewerState
                val m = arg as MediaLayout
                val h1 = c.image
                val i = c.transform
                val j: RectF? = c.bounds
                // All three of image, transform and bounds must be present; if any is null the
                // branch ends without touching the gesture state.
                if (h1 == null || i == null || j == null) return Unit
                // Width and height are read from their int states only at this moment, so a later
                // size change needs another invocation.
                val v = androidx.camera.core.impl.utils.executor.g_2.s(m, h1, i, j, c.widthState.intValue, c.heightState.intValue)
                s0.q0_2.f(c.gestureState, v)
                return Unit
            }
            1 -> {
                val o = self as suspend (UUID, Float) -> Unit
                // The selection wrapper's value must itself be a MediaEntry; only its id is passed
                // on to the callback.
                val f = (arg as SelectableItem<*>).value as MediaEntry
                o(f.id, 1.0f)
                return Unit
            }
            2 -> {
                val y = arg as DashboardViewModel
                // The event refresh runs whether or not the profile refresh below yields data.
                y.refreshEvent()
                // A failed or empty profile refresh returns here, so refreshProfile is skipped and
                // the flag is never raised.
                if (valueOrNull(y.profileRepository.refresh()) == null) return Unit
                y.refreshProfile()
                // Raise the flag for two seconds
                y.profileLoaded.value = true
                delay(2000L)
                y.profileLoaded.value = false
                return Unit
            }
            3 -> {
                val c = self as DashboardViewModel
                val f = arg as WeatherForecastSport
                // Matches on day of month alone, using the device zone's current date. A forecast
                // for the same day number in another month would also match.
                val today = (c.weatherStateFlow.value as List<DailyForecast>).firstOrNull { it.id.dayOfMonth == ZonedDateTime.now().dayOfMonth }
                // A rating of -1 marks a missing forecast for today, and the state is still
                // updated below with that value.
                val rating: Int = if (today == null) {
                    -1
                } else {
                    // Averages the day's extremes: for example, a minimum of 8 and a maximum of 14
                    // give 11.0 for the score input.
                    val temperature = ((today.temperatureMin + today.temperatureMax) / 2).toDouble()
                    val startOfDay = LocalDate.now().atStartOfDay(ZoneOffset.UTC)
                    formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", startOfDay)
                    c.weatherRepository.computeSportScore(
                        emptyList(),
                        f,
                        temperature,
                        today.windSpeed,
                        today.precipitationAmount,
                        today.humidity,
                        today.conditionCode,
                        false
                    )
                }
                // A single update call copies the state with the sport, rating and cleared loading
                // flag together, so observers never see only part of the change.
                c.uiState.update { it.copy(sport = f, rating = rating, isLoading = false) }
                return Unit
            }
            4 -> {
                // The launched job only lives while e() runs. The finally block cancels it whether
                // e() returns or throws.
                // MouseWheelScrollingLogic.busyReceive; its private frame-waiting lambda written out
                val job = (scope as CoroutineScope).launch { while (coroutineContext.isActive) withFrameNanos { } }
                try {
                    // Suspends until an element arrives; if the channel is closed, receive throws
                    // and the finally block still stops the frame loop.
                    return (arg as ReceiveChannel<*>).receive()
                } finally {
                    job.cancel()
                }
            }
            5 -> {
                val ae = arg as MouseWheelScrollingLogic
                val producer = scope as CoroutineScope
                // MouseWheelScrollingLogic's receiving loop: its channel, density, scrolling logic,
                // dispatch and job are private; the public call launches the same loop in the scope.
                ae.startReceivingMouseWheelEvents(producer)
                return Unit
            }
            6 -> {
                val w = self as ScrollingLogic
                val t = arg as suspend NestedScrollScope.() -> Unit
                // The supplied block runs as the scroll body under UserInput priority, and this
                // branch returns only after that scroll completes.
                w.scroll(MutatePriority.UserInput, t)
                return Unit
            }
            7 -> {
                (self as Job).join()
                (arg as PressGestureScopeImpl).reset()
                return Unit
            }
            8 -> {
                val si = self as RankingViewModel
                val filter = arg as RankingFilter
                // The DAO's own database decides which path the callable takes below.
                val dao = si.rankingRepository.rankingFilterDao
                val database = dao.db
                val call = DaoCallable(7, dao, filter)
                // Run directly inside an open transaction, else switch context
                if (database.n() && database.k()) {
                    call.call()
                } else {
                    // Passing true makes Room run the callable inside a transaction, off the
                    // caller's context.
                    CoroutinesRoom.execute(database, true, call)
                }
                return Unit
            }
            9 -> {
                val w = self as FeedViewModel
                val s = arg as String
                // A failed call yields null, which leaves both the pagination and the existing
                // list untouched.
                val page = valueOrNull(safeCall(PhotoRepositoryCall(w.eventRepository, s, null, 1))) as PagedCollection<*>?
                if (page != null) {
                    w.pagination = page.pagination
                    // New items are appended to the mediator, not swapped in, so earlier pages
                    // stay in the list.
                    appendAll(w.mediator, page.data)
                }
                return Unit
            }
            10 -> {
                // A fresh list is created on each invocation, so nothing collected here carries
                // over between calls.
                val listX = ArrayList<Any?>()
                val hh = self as u0.i_2
                // collect suspends for as long as the interactions flow emits, so this branch ends
                // only when that flow completes or the caller is cancelled.
                hh.interactions.collect(E0.f0_2(10, listX, arg as O0.X_2<Boolean>))
                return Unit
            }
            11 -> {
                val routeScope = scope as CoroutineScope
                val listener = arg as RouteMapFragment
                // The map is set up before any observer is attached, so callbacks never reach an
                // unprepared map.
                listener.setUpMap()
                // If the scope was cancelled during setup, this throws CancellationException and
                // no observers are registered.
                routeScope.ensureActive()
                // Observers are bound to the view lifecycle owner, so LiveData removes them when
                // the fragment's view is destroyed.
                listener.viewModel.mapData.observe(listener.viewLifecycleOwner, RouteMapObserver(listener, 0))
                listener.viewModel.markerData.observe(listener.viewLifecycleOwner, CallbackObserver(RouteMapCallback(listener, 0), 5))
                listener.viewModel.overlayData.observe(listener.viewLifecycleOwner, CallbackObserver(RouteMapCallback(listener, 2), 5))
                // This job uses the fragment's own lifecycle scope, not the view's, so it can
                // outlive a single view instance.
                listener.lifecycleScope.launch(block = RouteMapLambda(listener, null, 1) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            12 -> {
                val h = self as RouteMapViewModel
                h.isRouteShown = true
                // postValue queues the mode change for the main thread, while the mapData
                // assignment below takes effect immediately.
                h.mapViewMode.postValue(MapViewMode.TOP_DOWN)
                // With no event id, -1 is used as the cache lookup key.
                val lid = h.eventId.value ?: -1L
                val cache = h.poiRepository.getPoiCache(lid)
                val race = arg as Race
                // A missing cache or missing POIs both give an empty list, so the route is still
                // published, just without POI markers.
                val lc = cache?.pois ?: emptyList()
                val markers = com.bumptech.glide.d_2.k(h.context, race, lc)
                h.mapData.value = LoadedState(RaceRoute(race, markers))
                return Unit
            }
            13 -> {
                val h = self as HttpClientEngine
                // An engine whose context has no Job, or whose Job is no longer active, is treated
                // as closed and refuses the request.
                val d0 = h.coroutineContext[Job]
                if (d0 == null || !d0.isActive) throw ClientEngineClosedException()
                return h.execute(arg as HttpRequestData)
            }
            14 -> {
                val hh = self as EventsViewModel
                val s = arg as String
                // Same flow as case 9, but run against the event list view model: a null page
                // leaves its state as it was.
                val page = valueOrNull(safeCall(PhotoRepositoryCall(hh.eventRepository, s, null, 1))) as PagedCollection<*>?
                if (page != null) {
                    hh.pagination = page.pagination
                    appendAll(hh.mediator, page.data)
                }
                return Unit
            }
            15 -> {
                val hh = scope // ui's InputMethodSession, a file-private class
                val listener = arg!! // ui's AndroidPlatformTextInputSession, internal
                // This never resumes normally, so the case ends only through cancellation, which
                // runs the library's cancellation handler.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    // textInputService and the cancellation lambda are private in ui: reached by reflection
                    val service = listener.javaClass.getDeclaredField("textInputService").apply { isAccessible = true }.get(listener) as androidx.compose.ui.text.input.TextInputService
                    // Input starts before the cancellation handler is registered, so the handler
                    // always has a started session to end.
                    service.startInput()
                    // Reflection throws if the named class or constructor is absent at runtime.
                    // The handler is built with the session and listener as its two arguments.
                    continuation.invokeOnCancellation(Class.forName("androidx.compose.ui.platform.AndroidPlatformTextInputSession\$startInputMethod\$3\$1\$1").declaredConstructors[0].apply { isAccessible = true }.newInstance(hh, listener) as (Throwable?) -> Unit)
                }
            }
            16 -> {
                // The window recomposer's clean-up (WindowRecomposerPolicy): its private state wait is Recomposer.join
                val ex = self as Recomposer
                val itemView = arg as View
                // join suspends until the recomposer has fully completed. The finally block runs
                // on completion and on cancellation alike.
                try {
                    ex.join()
                } finally {
                    // Clear the view tag only while it still points to this instance
                    if (itemView.compositionContext == ex) itemView.compositionContext = null
                }
                return Unit
            }
            17 -> {
                val hh = self as Yf.b0_2
                val listener = arg // ui's MotionDurationScaleImpl, file-private: its scale collector reached by reflection
                // The collector is built by reflection with the listener as its only argument; any
                // missing class or constructor throws before collection starts.
                hh.collect(Class.forName("androidx.compose.ui.platform.WindowRecomposer_androidKt\$createLifecycleAwareWindowRecomposer\$2\$onStateChanged\$1\$1\$1\$1").declaredConstructors[0].apply { isAccessible = true }.newInstance(listener) as kotlinx.coroutines.flow.FlowCollector<Any?>)
            }
            18 -> {
                val fh = scope as io.ktor.utils.io.O_2
                val dd = arg as Kd.a_2
                // Writes the content into the writer scope's channel; this branch ends when
                // writeTo returns.
                dd.writeTo(fh.channel)
                return Unit
            }
            19 -> {
                val gh = self as MainActivity
                val it = arg as Boolean
                // Suspends until the lifecycle reaches RESUMED, then runs the block once,
                // synchronously. If the lifecycle is destroyed first, the wait ends with an
                // exception and the block never runs.
                gh.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                    if (it) {
                        TrackingServiceLauncher.start(gh)
                    } else {
                        // Logs the stop before stopService is called with an explicit intent for
                        // the tracking service.
                        vl.a_2.a.c("GpsTrackingService is stopping")
                        gh.stopService(Intent(gh, GpsTrackingService::class.java))
                    }
                }
                return Unit
            }
            20 -> {
                val it = self as ParticipantDetailViewModel
                val event = arg as Event
                // A failed call yields null, and the current event value is then kept unchanged.
                val loaded = valueOrNull(safeCall(RepositoryCall(event, it.eventRepository, null, 5))) as Event?
                if (loaded != null) {
                    it.event.value = loaded
                }
                return Unit
            }
            else -> {
                val hh = self as ParticipantDetailViewModel
                // Identifier-based access requires the event's identifier setting
                if (c2_2.f.getString("unique_identifier", null) != null) {
                    val info = hh.settingsRepository.getAnonymousSettings()
                    val identifierKey = info?.settings?.identifierKey
                    // Missing settings, a missing key and an empty key all fire the signal and
                    // stop before any participant request is made.
                    if (identifierKey == null || identifierKey.length == 0) {
                        fire(hh.identifierRequired)
                        return Unit
                    }
                }
                val participant = arg as Participant
                // The participant's own flag chooses the repository call: the own-participant
                // lookup for the user's own entry, otherwise the general lookup with a null second
                // argument.
                val result = if (participant.isOwn) {
                    hh.participantRepository.getOwnParticipant(participant.id)
                } else {
                    hh.participantRepository.getParticipant(participant.id, null)
                }
                // Either call's result is unwrapped the same way, and a null result leaves the
                // current participant value in place.
                val loaded = valueOrNull(result) as Participant?
                if (loaded != null) {
                    hh.participant.value = loaded
                }
                return Unit
            }
        }
    }
}
