/*
 * Runs one of twenty-five coroutine bodies, chosen by kind, and writes each one as a resumable
 * state machine keyed on label. create copies the task for a new continuation, keeping kind and
 * target; for kind 5 it also keeps label. invoke starts that copy with a Unit result, and
 * invokeSuspend sends each resume to the private method for the kind. Each method reads label to
 * find where it stopped and sets label before every suspending call. When a call suspends, the
 * method returns COROUTINE_SUSPENDED and is entered again with that call's result. Most view-model
 * bodies follow one shape: startLoading, a repository request, using the ApiResult value if there
 * is one, then finishLoading.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.tasks3

import A0.DispatchLambda
import Ce.BinaryFunction
import Ce.Callback
import Cg.AnalyticsParams
import E0.InteractionCollector
import G0.ObservableBlock
import G2.EventPageRequest
import G2.EventTotalRequest
import G2.ListingRequest
import app.session.SessionInfo as CurrentEvent
import Kg.RaceQueryTask
import L2.PreferencesSnapshot
import O0.FrameCallbackAdapter
import O0.FrameClocks
import O8.ResultUtils
import Ng.FilterParams
import Sg.ContentRequest
import Sg.RaceRepository
import Sg.RefreshRepository
import Vf.CoroutineLauncher
import Vf.JobHandle
import Vf.JobKeys
import Vf.TaskScope
import Xf.SignalChannel
import Xj.WorkerEntry
import Yf.FlowUtils
import Yf.SharedStream
import ag.MainDispatcherHolder
import android.os.CancellationSignal
import androidx.compose.ui.node.f_2
import androidx.lifecycle.J_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.e0_2
import com.google.android.gms.internal.measurement.G1_2
import d3.SignalUtils
import g6.ListLiveDataUtils
import ha.NodeAnimations
import app.prefs.AppPreferences
import ih.ObservableHolder
import java.util.concurrent.ThreadPoolExecutor
import app.lambdas.ProfileSettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.internal.Ref.ObjectRef as x_2
import app.event.lambdas.EventListViewModel
import app.chat.CallbackBlock
import navigation.RaceState
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.PagedCollection
import oa.PreferencesReader
import app.ui.compose2.AnimatedNode
import app.ui.compose2.FrameDrivenNode
import app.ui.compose2.FrameTick
import app.ui.compose2.InteractionNode
import app.ui.compose2.LongPressNode
import app.ui.compose2.UpdateHandleImpl
import q4.Awaiter
import qh.EventPagesViewModel
import viewer.ReceiveBlock
import app.home.HomeUiState
import app.home.HomeViewModel
import ri.RankingViewModel
import kotlin.coroutines.jvm.internal.SuspendLambda
import th.EventContentViewModel
import tj.TimedDismissal
import u4.QueryRunner
import uh.RefreshViewModel
import wi.EventTotalViewModel
import wj.ApiResult
import x1.CompositionLocals
import x1.ViewConfigurationInfo
import xd.WorkerPool
import selfie.SelfieViewModel as ListingViewModel
import zd.AnalyticsEvent
import zh.NewsletterPopupViewModel

/**
 * Coroutine body shared by several screens and services; [kind] selects which body runs
 * and [label] holds the resume point of its state machine.
 */
class SuspendTask : SuspendLambda, BinaryFunction {
    /**
     * Chooses the body in both create and invokeSuspend. The values 0 to 23 are matched directly,
     * and any other value runs the newsletter body, which create records as 24.
     */
    @JvmField
    val kind: Int

    /**
     * The object the chosen body works on. It is cast to the type for the kind, so a target of the
     * wrong type fails with ClassCastException in create or invokeSuspend.
     */
    @JvmField
    val target: Any?

    @JvmField
    var label: Int = 0

    /**
     * Builds a kind 5 task. Here label is not a resume point. It is the value that invokeSuspend
     * later passes to DispatchLambda.invoke, and kind 5 never changes it.
     */
    constructor(dispatch: DispatchLambda, label: Int, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        kind = 5
        target = dispatch
        this.label = label
    }

    /**
     * Used for every kind except 5. label keeps its default of 0, which is the entry state that
     * every body expects. The arity of 2 given to the superclass matches the two arguments that
     * invoke takes.
     */
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.target = target
    }

    /**
     * value is ignored. The copy gets its target only from this task. Because kind 5 also copies
     * label, the dispatch argument survives into the new copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> SuspendTask(target as GpsTrackingService, completion, 0)
            1 -> SuspendTask(target as EventDetailBottomSheetFragment, completion, 1)
            2 -> SuspendTask(target as ObservableHolder, completion, 2)
            3 -> SuspendTask(target as ProfileSettingsViewModel, completion, 3)
            4 -> SuspendTask(target as EventListViewModel, completion, 4)
            5 -> SuspendTask(target as DispatchLambda, label, completion)
            6 -> SuspendTask(target as RaceState, completion, 6)
            7 -> SuspendTask(target as PreferencesReader, completion, 7)
            8 -> SuspendTask(target as LongPressNode, completion, 8)
            9 -> SuspendTask(target as InteractionNode, completion, 9)
            10 -> SuspendTask(target as AnimatedNode, completion, 10)
            11 -> SuspendTask(target as FrameDrivenNode, completion, 11)
            12 -> SuspendTask(target as Awaiter, completion, 12)
            13 -> SuspendTask(target as EventPagesViewModel, completion, 13)
            14 -> SuspendTask(target as Callback, completion, 14)
            15 -> SuspendTask(target as HomeViewModel, completion, 15)
            16 -> SuspendTask(target as RankingViewModel, completion, 16)
            17 -> SuspendTask(target as androidx.profileinstaller.a_2, completion, 17)
            18 -> SuspendTask(target as EventContentViewModel, completion, 18)
            19 -> SuspendTask(target as TimedDismissal, completion, 19)
            20 -> SuspendTask(target as RefreshViewModel, completion, 20)
            21 -> SuspendTask(target as EventTotalViewModel, completion, 21)
            22 -> SuspendTask(target as WorkerPool, completion, 22)
            23 -> SuspendTask(target as ListingViewModel, completion, 23)
            else -> SuspendTask(target as NewsletterPopupViewModel, completion, 24)
        }
    }

    /**
     * Runs a fresh copy from create, so the label of this instance never moves. For kind 5 the
     * result is dropped and Unit is returned. For every other kind the body's return value goes
     * back to the caller, and that value can be COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val taskScope = scope as TaskScope
        val continuation = completion as Continuation<*>
        when (kind) {
            5 -> {
                val task = create(taskScope, continuation) as SuspendTask
                // Resumed with Unit, so the kind 5 body runs to completion in this one call.
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }

            else -> return (create(taskScope, continuation) as SuspendTask).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // On failure the whole Result object is kept instead of being unwrapped, so getOrNull
        // cannot turn a failure into null. Every body passes this value to G1_2.J before it does
        // anything else.
        val result: Any? = if (outcome.isFailure) outcome else outcome.getOrNull()
        when (kind) {
            0 -> return stopGpsTracking(target as GpsTrackingService, result)
            1 -> return awaitResumedThenLoad(target as EventDetailBottomSheetFragment, result)
            2 -> return collectSource(target as ObservableHolder, result)
            3 -> return syncProfileSettings(target as ProfileSettingsViewModel, result)
            4 -> return loadEventPages(target as EventListViewModel, result)
            5 -> {
                // label here is the dispatch argument set by the kind 5 constructor.
                G1_2.J(result)
                (target as DispatchLambda).invoke(label)
                return Unit
            }

            6 -> return refreshRaces(target as RaceState, result)
            7 -> return readPreferences(target as PreferencesReader, result)
            8 -> return awaitLongPress(target as LongPressNode, result)
            9 -> return collectInteractions(target as InteractionNode, result)
            10 -> return animateNode(target as AnimatedNode, result)
            11 -> return runFrameUpdates(target as FrameDrivenNode, result)
            12 -> return awaitPending(target as Awaiter, result)
            13 -> return loadPagedEvents(target as EventPagesViewModel, result)
            14 -> return runCallback(target as Callback, result)
            15 -> return loadHomeData(target as HomeViewModel, result)
            16 -> return loadRankingRaces(target as RankingViewModel, result)
            17 -> return awaitChannel(target as androidx.profileinstaller.a_2, result)
            18 -> return loadEventContent(target as EventContentViewModel, result)
            19 -> return delayThenDismiss(target as TimedDismissal, result)
            20 -> return refreshData(target as RefreshViewModel, result)
            21 -> return loadEventTotal(target as EventTotalViewModel, result)
            22 -> return closeExecutors(target as WorkerPool, result)
            23 -> return loadListings(target as ListingViewModel, result)
            else -> return activateNewsletter(target as NewsletterPopupViewModel, result)
        }
    }

    /**
     * Waits for the repository to stop tracking, then shuts down the service. Both the direct path
     * and the resumed path end at shutdown, so shutdown never runs before stopTracking has
     * completed.
     */
    private fun stopGpsTracking(service: GpsTrackingService, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                val repository = service.gpsLiveTrackingRepository
                label = 1
                if (repository.stopTracking(this) == coroutineSingletons) return coroutineSingletons
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        service.shutdown()
        return Unit
    }

    /**
     * Runs the repeatOnLifecycle call on the immediate main dispatcher. repeatOnLifecycle restarts
     * the block each time the view lifecycle reaches RESUMED and cancels it when the lifecycle
     * drops below that state. It returns only once the lifecycle is destroyed, so this body stays
     * suspended for the whole life of the view.
     */
    private fun awaitResumedThenLoad(fragment: EventDetailBottomSheetFragment, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                val block = J_2(fragment, null, 9)
                label = 1
                // label is set to 1 before the suspending call, so a later resume skips the setup
                // in state 0.
                val state = Lifecycle.State.RESUMED
                // lifecycle's repeatOnLifecycle block (R8's S_2), reached through its public call.
                val repeat: suspend CoroutineScope.() -> Unit = { lifecycle.repeatOnLifecycle(state, block) }
                if (CoroutineLauncher.withContext(
                        MainDispatcherHolder.dispatcher.immediate,
                        repeat,
                        this
                    ) == coroutineSingletons
                ) {
                    return coroutineSingletons
                }
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Collects the flow built from holder.source into an ObservableBlock. The body reaches Unit
     * only when that collection finishes.
     */
    private fun collectSource(holder: ObservableHolder, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                val flow = e0_2.a(holder.source)
                val block = ObservableBlock(10, holder)
                label = 1
                if (flow.collect(block, this) == coroutineSingletons) return coroutineSingletons
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * States are 0 before startLoading, 1 after startLoading, 2 after updateProfile, and 3 after
     * finishLoading. A resume at label 2 jumps straight to handling the result. The request body
     * is a single entry, event_settings, mapped to a map that holds role. For example, a role
     * value R is sent as {event_settings={role=R}}.
     */
    private fun syncProfileSettings(vm: ProfileSettingsViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        if (label == 2) {
            // Resuming at label 2 means the updateProfile result is being delivered, so the
            // request is not sent again.
            G1_2.J(result)
            loadResult = result
        } else {
            when (label) {
                0 -> {
                    G1_2.J(result)
                    label = 1
                    if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                }

                1 -> G1_2.J(result)
                3 -> {
                    G1_2.J(result)
                    // finishLoading has already completed, so nothing is left to do.
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val repo = vm.profileRepository
            val r = vm.role
            label = 2
            val settings = LinkedHashMap<String, Any?>()
            settings["role"] = r
            val pairs = arrayOf<Pair<String, Any?>>(Pair("event_settings", settings))
            loadResult = repo.updateProfile(mapOf(*pairs), this)
            if (loadResult == coroutineSingletons) return coroutineSingletons
        }
        // settingsSaved is signalled only when the result holds a Profile. A failed or empty
        // result skips the signal but still reaches finishLoading, so the loading state is always
        // cleared.
        if (ResultUtils.valueOrNull(loadResult as ApiResult<*>) as Profile? != null) {
            SignalUtils.signal(vm.settingsSaved)
        }
        label = 3
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * Fetches events with the current filter and replaces the mediator list with the returned
     * page. Uses the same 0 to 3 states as syncProfileSettings.
     */
    private fun loadEventPages(vm: EventListViewModel, result: Any?): Any? {
        val container = vm.mediator
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        if (label == 2) {
            G1_2.J(result)
            loadResult = result
        } else {
            when (label) {
                0 -> {
                    G1_2.J(result)
                    label = 1
                    if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                }

                1 -> G1_2.J(result)
                3 -> {
                    G1_2.J(result)
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val repo = vm.eventRepository
            // The filter value may be null, and it is passed to fetchEvents unchanged.
            val r = vm.filters.value as FilterParams?
            label = 2
            loadResult = repo.fetchEvents(r, this)
            if (loadResult == coroutineSingletons) return coroutineSingletons
        }
        val page = ResultUtils.valueOrNull(loadResult as ApiResult<*>) as PagedCollection<*>?
        if (page != null) {
            // The list is cleared before the new data is added, so it holds only this page.
            // pagination is updated between the clear and the add.
            ListLiveDataUtils.clear(container)
            vm.pagination = page.pagination
            ListLiveDataUtils.addAll(container, page.data)
        }
        label = 3
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * Asks the repository to refresh races. The unwrapped value is discarded, so the refresh
     * itself is the only effect.
     */
    private fun refreshRaces(state: RaceState, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        when (label) {
            0 -> {
                G1_2.J(result)
                val repository = state.raceRepository
                label = 1
                loadResult = RaceRepository.refreshRaces(repository, this)
                if (loadResult == coroutineSingletons) return coroutineSingletons
            }

            1 -> {
                G1_2.J(result)
                loadResult = result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultUtils.valueOrNull(loadResult as ApiResult<*>)
        return Unit
    }

    /**
     * Reads the first snapshot of the DataStore data flow and returns it as a map. If the flow
     * finishes without emitting, firstOrNull gives null and an empty map is returned.
     */
    private fun readPreferences(reader: PreferencesReader, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val snapshot: Any?
        when (label) {
            0 -> {
                G1_2.J(result)
                val data = reader.dataStore.data
                label = 1
                snapshot = FlowUtils.firstOrNull(data, this)
                if (snapshot == coroutineSingletons) return coroutineSingletons
            }

            1 -> {
                G1_2.J(result)
                snapshot = result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val preferences = snapshot as PreferencesSnapshot?
        return if (preferences != null) preferences.asMap() else emptyMap<Any?, Any?>()
    }

    /**
     * Waits for the long-press timeout taken from the node's view configuration, then runs
     * onLongPress.
     */
    private fun awaitLongPress(node: LongPressNode, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                val timeout = (f_2.i(node, CompositionLocals.viewConfiguration) as ViewConfigurationInfo)
                    .longPressTimeoutMillis
                label = 1
                if (CoroutineLauncher.delay(timeout, this) == coroutineSingletons) return coroutineSingletons
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The callback is read only after the wait, so the callback that runs is the one set when
        // the timeout ends.
        val callback = node.onLongPress
        if (callback != null) {
            callback.invoke()
        }
        return Unit
    }

    /**
     * Collects the node's interaction stream into an InteractionCollector. The collector shares
     * three fresh ObjectRef holders so it can keep mutable state between emissions. Each run of
     * this body starts with empty holders.
     */
    private fun collectInteractions(node: InteractionNode, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                val first = x_2<Any?>()
                val second = x_2<Any?>()
                val third = x_2<Any?>()
                val interactions = node.interactionSource.interactions
                val collector = InteractionCollector(first, second, third, node, 2)
                label = 1
                if (SharedStream.collect(interactions, collector, this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs NodeAnimations.animate with a null second argument and finishes once it completes.
     */
    private fun animateNode(node: AnimatedNode, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                label = 1
                if (NodeAnimations.animate(node, null, this) == coroutineSingletons) return coroutineSingletons
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Keeps the node in step with its update channel and the frame clock. State 1 means a channel
     * receive finished, so the first wait is skipped and the loop is entered. State 2 means a
     * frame finished, so the pending update is committed first. For example, starting at 0 with a
     * channel, receive suspends at label 1. On resume, a pending update sends the loop into
     * withFrame at label 2. The next resume commits the update and waits on the channel again.
     */
    private fun runFrameUpdates(node: FrameDrivenNode, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        var awaitSignal = true
        when (label) {
            // The entry state waits for a signal before handling any pending update.
            0 -> G1_2.J(result)
            1 -> {
                G1_2.J(result)
                awaitSignal = false
            }

            2 -> {
                G1_2.J(result)
                // pendingUpdate is read again after the frame because it can change while the
                // frame is awaited.
                val update = node.pendingUpdate
                if (update != null) {
                    (update as UpdateHandleImpl).commit()
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // After a frame resume, awaitSignal is still true, so the channel is waited on before the
        // loop starts again.
        if (awaitSignal) {
            val channel = node.updateChannel
            if (channel != null) {
                label = 1
                if (channel.receive(this) == coroutineSingletons) return coroutineSingletons
            }
        }
        // Applies a pending update on each frame and waits for the next signal, until suspended.
        while (true) {
            // A frame is awaited only when an update is pending. Otherwise the loop goes straight
            // to the next channel receive.
            if (node.pendingUpdate != null) {
                val tick = FrameTick.instance
                label = 2
                if (FrameClocks.frameClock(context).withFrame(FrameCallbackAdapter(tick, 0), this) == coroutineSingletons) {
                    break
                }
                val update = node.pendingUpdate
                if (update != null) {
                    (update as UpdateHandleImpl).commit()
                }
            }
            val channel = node.updateChannel
            if (channel != null) {
                label = 1
                // The received value is never read. Only its arrival matters.
                if (channel.receive(this) == coroutineSingletons) break
            }
        }
        // The loop exits only through break after a call has suspended, so this path always
        // reports suspension.
        return coroutineSingletons
    }

    /**
     * Passes through whatever pending.await returns: the suspension marker when it suspends, or
     * otherwise its value. A resume at label 1 returns the awaited value as the body's result.
     */
    private fun awaitPending(awaiter: Awaiter, result: Any?): Any? {
        when (label) {
            0 -> {
                G1_2.J(result)
                val pending = awaiter.pending
                label = 1
                return pending.await(this)
            }

            1 -> {
                G1_2.J(result)
                return result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Requests an EventPageRequest built from the event repository. When a page arrives, it clears
     * pages and then appends that page through appendPage, so pages ends up holding only the new
     * page.
     */
    private fun loadPagedEvents(vm: EventPagesViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        if (label == 2) {
            G1_2.J(result)
            loadResult = result
        } else {
            when (label) {
                0 -> {
                    G1_2.J(result)
                    label = 1
                    if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                }

                1 -> G1_2.J(result)
                3 -> {
                    G1_2.J(result)
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val repo = vm.eventRepository
            label = 2
            loadResult = ResultUtils.request(EventPageRequest(repo, null, 3), this)
            if (loadResult == coroutineSingletons) return coroutineSingletons
        }
        val page = ResultUtils.valueOrNull(loadResult as ApiResult<*>) as PagedCollection<*>?
        if (page != null) {
            ListLiveDataUtils.clear(vm.pages)
            EventPagesViewModel.appendPage(vm, page)
        }
        label = 3
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * Runs a CallbackBlock for the callback through withContext with EmptyCoroutineContext, which
     * adds no context elements. The body returns Unit once the block completes.
     */
    private fun runCallback(callback: Callback, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                val block = CallbackBlock(callback, null, 2)
                label = 1
                if (CoroutineLauncher.withContext(EmptyCoroutineContext, block, this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * States 1 to 9 mark which load last suspended: 1 is startLoading, 2 to 7 are the six section
     * loads in order, 8 is loadWeather, and 9 is finishLoading. step is the first load still to
     * run after a resume. Each if block runs only when step has not yet passed it, so finished
     * loads are never repeated.
     */
    private fun loadHomeData(vm: HomeViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        // Step to continue with after resuming at the current label.
        val step: Int
        when (label) {
            0 -> {
                G1_2.J(result)
                label = 1
                if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                step = 2
            }

            1 -> {
                G1_2.J(result)
                step = 2
            }

            2, 3, 4, 5, 6, 7, 8 -> {
                G1_2.J(result)
                // For example, a resume at label 5 follows loadHighlights, so step is 6 and the
                // body continues with loadSponsors. A resume at 8 follows loadWeather, so step is
                // 9 and only finishLoading remains.
                step = label + 1
            }

            9 -> {
                G1_2.J(result)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Each load sets its own label before the call, so a suspension in any load resumes
        // directly after it.
        if (step <= 2) {
            label = 2
            if (HomeViewModel.loadEventInfo(vm, this) == coroutineSingletons) return coroutineSingletons
        }
        if (step <= 3) {
            label = 3
            if (HomeViewModel.loadRaceInfo(vm, this) == coroutineSingletons) return coroutineSingletons
        }
        if (step <= 4) {
            label = 4
            if (HomeViewModel.loadNewsItems(vm, this) == coroutineSingletons) return coroutineSingletons
        }
        if (step <= 5) {
            label = 5
            if (HomeViewModel.loadHighlights(vm, this) == coroutineSingletons) return coroutineSingletons
        }
        if (step <= 6) {
            label = 6
            if (HomeViewModel.loadSponsors(vm, this) == coroutineSingletons) return coroutineSingletons
        }
        if (step <= 7) {
            label = 7
            if (HomeViewModel.loadMapData(vm, this) == coroutineSingletons) return coroutineSingletons
        }
        if (step <= 8) {
            val event = CurrentEvent.event.value as Event?
            val sports = event?.sports ?: Sport.entries
            val weatherSports = WeatherForecastSport.forSports(sports)
            val uiState = vm.uiState
            // A compare-and-set loop. If uiState changed between the read and the write, the copy
            // is rebuilt from the newer value, so concurrent updates to other fields are not lost.
            while (true) {
                val value = uiState.value
                val updated = (value as HomeUiState).copy(
                    sport = weatherSports.first() as WeatherForecastSport,
                    sports = weatherSports
                )
                if (uiState.compareAndSet(value, updated)) break
            }
            // The sport list in uiState is set even when the weather feature is off. Only the
            // weather request itself is skipped.
            if (Feature.WEATHER.isEnabled()) {
                label = 8
                if (HomeViewModel.loadWeather(vm, this) == coroutineSingletons) return coroutineSingletons
            }
        }
        label = 9
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * States 0 to 2 are startLoading and the remote refresh. State 3 is the local query and state
     * 4 is finishLoading. The chosen race is selectedRaceId if set, otherwise the last viewed id
     * if it is in the list, otherwise the first race. For example, with a stored id of 7 and race
     * ids [3, 7], 7 is chosen, while with ids [3, 5], 3 is chosen.
     */
    private fun loadRankingRaces(vm: RankingViewModel, result: Any?): Any? {
        val repository = vm.raceRepository
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val races: List<*>
        when (label) {
            // A resume at 1 or 2 skips the startLoading call. A resume at 2 also skips the refresh
            // request.
            0, 1, 2 -> {
                val loadResult: Any?
                if (label == 2) {
                    G1_2.J(result)
                    loadResult = result
                } else {
                    if (label == 0) {
                        G1_2.J(result)
                        label = 1
                        if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                    } else {
                        G1_2.J(result)
                    }
                    label = 2
                    loadResult = RaceRepository.refreshRaces(repository, this)
                    if (loadResult == coroutineSingletons) return coroutineSingletons
                }
                val fetched = ResultUtils.valueOrNull(loadResult as ApiResult<*>) as List<*>?
                if (fetched == null) {
                    // Falls back to the races stored locally.
                    label = 3
                    val dao = repository.raceDao
                    // In this fallback the rows are sorted by start in ascending order, so the
                    // first race is the one that starts earliest.
                    val query = QueryRunner.acquire(0, "SELECT * FROM race ORDER BY start ASC")
                    val signal = CancellationSignal()
                    val stored = QueryRunner.execute(dao.db, signal, RaceQueryTask(dao, query, 2), this)
                    if (stored == coroutineSingletons) return coroutineSingletons
                    races = stored as List<*>
                } else {
                    races = fetched
                }
            }

            3 -> {
                G1_2.J(result)
                // The stored races arrive as the result of the local query.
                races = result as List<*>
            }

            4 -> {
                G1_2.J(result)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val preferences = AppPreferences.defaultPreferences
        // A stored -1 means no race was viewed before, so the id is treated as absent.
        val storedId = preferences.getLong("last_viewed_ranking_race", -1L)
        var lastViewed: Long? = storedId
        if (storedId == -1L) {
            lastViewed = null
        }
        val matches = races.any { race ->
            val id = (race as Race).id
            lastViewed != null && id == lastViewed
        }
        // A stored id that is not among the loaded races is ignored, so a race that no longer
        // exists is never selected.
        if (!matches) {
            lastViewed = null
        }
        val selected = vm.selectedRaceId
        val raceId: Long? = if (selected == null) {
            if (lastViewed == null) (races.firstOrNull() as Race?)?.id else lastViewed
        } else {
            selected
        }
        vm.selectRace(raceId)
        // When races are loaded, the body returns here and does not call finishLoading. Only an
        // empty list reaches finishLoading.
        if (races.isNotEmpty()) return Unit
        label = 4
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * Runs a ReceiveBlock on the holder's SignalChannel inside coroutineScope and returns whatever
     * that block produces.
     */
    private fun awaitChannel(holder: androidx.profileinstaller.a_2, result: Any?): Any? {
        when (label) {
            0 -> {
                G1_2.J(result)
                val channel = holder.f as SignalChannel
                label = 1
                return CoroutineLauncher.coroutineScope(ReceiveBlock(channel, null, 4), this)
            }

            1 -> {
                G1_2.J(result)
                return result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Requests content for the current event id. When a page arrives, it sets pagination first and
     * then replaces the items list, which is the reverse of the order used in loadEventPages.
     */
    private fun loadEventContent(vm: EventContentViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        if (label == 2) {
            G1_2.J(result)
            loadResult = result
        } else {
            when (label) {
                0 -> {
                    G1_2.J(result)
                    label = 1
                    if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                }

                1 -> G1_2.J(result)
                3 -> {
                    G1_2.J(result)
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val repo = vm.contentRepository
            label = 2
            val eventId = CurrentEvent.getEventId()
            loadResult = ResultUtils.request(ContentRequest(repo, eventId, null, 0), this)
            if (loadResult == coroutineSingletons) return coroutineSingletons
        }
        val page = ResultUtils.valueOrNull(loadResult as ApiResult<*>) as PagedCollection<*>?
        if (page != null) {
            vm.pagination = page.pagination
            val items = vm.items
            ListLiveDataUtils.clear(items)
            ListLiveDataUtils.addAll(items, page.data)
        }
        label = 3
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * Waits 4000 ms and then dismisses.
     */
    private fun delayThenDismiss(dismissal: TimedDismissal, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                G1_2.J(result)
                label = 1
                if (CoroutineLauncher.delay(4000L, this) == coroutineSingletons) return coroutineSingletons
            }

            1 -> G1_2.J(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        dismissal.dismiss()
        return Unit
    }

    /**
     * Runs the repository refresh and ignores the value it returns. finishLoading runs whether or
     * not the refresh succeeded.
     */
    private fun refreshData(vm: RefreshViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        if (label == 2) {
            G1_2.J(result)
            loadResult = result
        } else {
            when (label) {
                0 -> {
                    G1_2.J(result)
                    label = 1
                    if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                }

                1 -> G1_2.J(result)
                3 -> {
                    G1_2.J(result)
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val repo = vm.refreshRepository
            label = 2
            loadResult = RefreshRepository.refresh(repo, this)
            if (loadResult == coroutineSingletons) return coroutineSingletons
        }
        ResultUtils.valueOrNull(loadResult as ApiResult<*>)
        label = 3
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * Takes the total count from the page's pagination and hands it to totalCount. A page without
     * pagination gives 0, and in that case pagination on the view model is also set to null.
     */
    private fun loadEventTotal(vm: EventTotalViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        if (label == 2) {
            G1_2.J(result)
            loadResult = result
        } else {
            when (label) {
                0 -> {
                    G1_2.J(result)
                    label = 1
                    if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                }

                1 -> G1_2.J(result)
                3 -> {
                    G1_2.J(result)
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val repo = vm.eventRepository
            label = 2
            loadResult = ResultUtils.request(EventTotalRequest(repo, null, 2), this)
            if (loadResult == coroutineSingletons) return coroutineSingletons
        }
        val page = ResultUtils.valueOrNull(loadResult as ApiResult<*>) as PagedCollection<*>?
        if (page != null) {
            val pagination = page.pagination
            val totalCount = vm.totalCount
            val count: Int = if (pagination != null) pagination.total else 0
            totalCount.k(count)
            vm.pagination = pagination
        }
        label = 3
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }

    /**
     * Waits for the Job in the pool's coroutine context to finish, then closes each worker's
     * client and shuts down its executor. The same cleanup runs in the catch block before the
     * exception is rethrown, so workers are released even when the join fails or is cancelled.
     * shutdown lets queued tasks finish but accepts no new ones.
     */
    private fun closeExecutors(pool: WorkerPool, result: Any?): Any? {
        val workers = pool.workers
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        // Only labels 0 and 1 are valid states.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            G1_2.J(result)
        }
        try {
            if (label == 1) {
                G1_2.J(result)
            } else {
                // !! throws if the context holds no element under this key.
                val job = pool.coroutineContext.get(JobKeys.key)!! as JobHandle
                label = 1
                if (job.join(this) == coroutineSingletons) return coroutineSingletons
            }
        } catch (e: Throwable) {
            for (entry in workers.entries) {
                val value = entry.value as WorkerEntry
                value.client.close()
                (value.executorProvider.get() as ThreadPoolExecutor).shutdown()
            }
            throw e
        }
        for (entry in workers.entries) {
            val value = entry.value as WorkerEntry
            value.client.close()
            (value.executorProvider.get() as ThreadPoolExecutor).shutdown()
        }
        return Unit
    }

    /**
     * Requests listings without touching any loading state. A non-null list is handed to
     * combinedSource, and a failed result changes nothing.
     */
    private fun loadListings(vm: ListingViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        when (label) {
            0 -> {
                G1_2.J(result)
                val repo = vm.selfieRepository
                label = 1
                loadResult = ResultUtils.request(ListingRequest(repo, null, 4), this)
                if (loadResult == coroutineSingletons) return coroutineSingletons
            }

            1 -> {
                G1_2.J(result)
                loadResult = result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val list = ResultUtils.valueOrNull(loadResult as ApiResult<*>) as List<*>?
        if (list != null) {
            vm.combinedSource.k(list)
        }
        return Unit
    }

    /**
     * Turns the newsletter on through the profile repository. When a Profile is returned, it
     * tracks the activation event and then dismisses the popup. On failure the popup stays open,
     * and finishLoading runs in both cases.
     */
    private fun activateNewsletter(vm: NewsletterPopupViewModel, result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val loadResult: Any?
        if (label == 2) {
            G1_2.J(result)
            loadResult = result
        } else {
            when (label) {
                0 -> {
                    G1_2.J(result)
                    label = 1
                    if (vm.startLoading(this) == coroutineSingletons) return coroutineSingletons
                }

                1 -> G1_2.J(result)
                3 -> {
                    G1_2.J(result)
                    return Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val repo = vm.profileRepository
            label = 2
            loadResult = repo.setNewsletterEnabled(true, this)
            if (loadResult == coroutineSingletons) return coroutineSingletons
        }
        if (ResultUtils.valueOrNull(loadResult as ApiResult<*>) as Profile? != null) {
            // The event is tracked before dismiss, so it is recorded even if dismissing ends the
            // popup's view model.
            vm.analytics.tracker.track(
                AnalyticsEvent("newsletter_popupclick_activate_newsletter", AnalyticsParams(null as Long?))
            )
            vm.dismiss()
        }
        label = 3
        if (vm.finishLoading(this) == coroutineSingletons) return coroutineSingletons
        return Unit
    }
}
