/*
 * Packs many unrelated coroutine bodies into one suspend (CoroutineScope) -> Unit object and picks
 * the body by caseId when it runs. Callers build it with a subject (a view model, repository,
 * service or monitor), an argument (the input value, fragment, callback or target state) and a
 * case number, then pass it to launch, withContext or a similar runner, which calls invoke with
 * the coroutine scope. invoke forwards to invokeSuspend, where each branch casts subject, argument
 * and the scope receiver to the types that case expects, so a mismatched case number and values
 * fail with ClassCastException only at run time. The continuation field is stored but never read
 * here.
 */
package androidx.lifecycle

import account.AccountViewModel
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import coil3.decode.DataSource
import com.google.android.gms.internal.measurement.c2_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import common.ItemOrdering
import common.SuccessCallback
import converters.DateConverters
import countryfilter.ContinentSelection
import countryfilter.CountryFilterViewModel
import eventdetail.EventDetailHandler
import events.LiveEvents
import eventsfilter.EventsFilterHandler
import flows.StateCollector
import io.ktor.util.cio.ChannelIOException
import io.ktor.websocket.CloseReason
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lists.ListUpdates
import login.LoginViewModel
import model.Selection
import network.Requests
import notifications.NotificationCenter
import nu.veldezo.event_core.data.model.ContinentCountries
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.data.remote.response.EventProfileQrCodeResponse
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.User
import observers.ObserverAdapter
import photos.PhotosViewModel
import preferences.EditTransform
import profile.ProfileViewModel
import profile.QrCodeItem
import qr.EventQrCode
import qrscan.QrScanViewModel
import queue.QueueCountTask
import queuemonitor.QueueMonitor
import refresh.RefreshJob
import refresh.RefreshScheduler
import repository.PhotoRepositoryCall
import repository.ProfileRepositoryCall
import repository.PushTokenRepositoryCall
import selection.SelectionViewModel
import settings.OnboardingViewModel
import settings.PrivacyViewModel
import settings.ProfileImageViewModel
import status.QueueStatusListener
import storage.JavaDataStorage
import tasks.BackgroundTask
import upload.UploadCall
import users.UserService
import weather.WeatherViewModel

/**
 * subject is a mutable, nullable var. Cases 1, 4, 8, 9, 10, 11, 12, 19, 20 and 21 never read it
 * and take everything they need from argument or from the scope receiver.
 */
class J_2(
    var subject: Any?,
    val argument: Any?,
    val continuation: Any?,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds a block with no subject, for the cases listed above that read only argument and
     * receiver.
     */
    constructor(argument: Any?, continuation: Any?, caseId: Int) : this(null, argument, continuation, caseId)

    /** Run as a coroutine block (launch, repeatOnLifecycle): the scope is the receiver. */
    override suspend fun invoke(scope: CoroutineScope) {
        // The value invokeSuspend returns is dropped here, so the values that cases 0, 4, 23 and
        // 24 return reach only callers that call invokeSuspend directly.
        invokeSuspend(scope)
    }

    /**
     * Waits for the first snapshot of the storage's data store and looks up the key given in
     * argument. If the flow ends without emitting, the snapshot is null or the key is absent, it
     * returns -1L, so a caller cannot tell a missing key from a stored -1L.
     */
    private suspend fun readPreferenceValue(): Any {
        val repository = subject as JavaDataStorage
        val preferences = repository.dataStore.data.firstOrNull() as L2.b_2?
        if (preferences != null) {
            var raw = preferences.asMap()[argument as L2.d_2<*>]
            // Byte arrays are handed out as copies
            if (raw is ByteArray) {
                raw = raw.copyOf()
            }
            if (raw != null) {
                return raw
            }
        }
        return -1L
    }

    /**
     * Looks up the participant for the scanned QR's id and code. A successful result is handed to
     * scannedParticipant; an empty or failed lookup leaves it untouched. stopLoading runs on both
     * of these paths.
     */
    private suspend fun handleProfileQr(): Any {
        val helper = subject as QrScanViewModel
        helper.startLoading()
        val qr = argument as ProfileQr
        val participant = Requests.dataOrNull(helper.participantRepository.findParticipant(qr.id, qr.code)) as Participant?
        if (participant != null) {
            helper.scannedParticipant.k(participant)
        }
        helper.stopLoading()
        return Unit
    }

    /**
     * Reached through case 27. It does the same work as case 26: it emits the interaction in
     * argument into the source in subject and suspends until emit returns.
     */
    private suspend fun runActionOnService(): Any {
        // u0.i_2 is Compose's MutableInteractionSource and u0.g_2 an Interaction: a is its emit.
        val processor = subject as androidx.compose.foundation.interaction.MutableInteractionSource
        processor.emit(argument as androidx.compose.foundation.interaction.Interaction)
        return Unit
    }

    /**
     * Reached through case 28. It passes the Uri in argument to the repository held in subject and
     * returns Unit once that call completes.
     */
    private suspend fun uploadUriContent(): Any {
        val repository = subject as q4.a_2
        val uri = argument as Uri
        repository.a.O(uri)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                // K_2 is lifecycle's LiveDataScopeImpl (internal): its emitSource is reached through LiveDataScope.
                val repository = subject as LiveDataScope<Any?>
                // Returns the handle from emitSource. Adding a source through the same
                // LiveDataScope replaces any source that an earlier emitSource call added.
                return repository.emitSource(argument as u4.t_2)
            }
            1 -> {
                val scope = receiver as CoroutineScope
                (argument as suspend (CoroutineScope) -> Any?).invoke(scope)
            }
            2 -> {
                val controller = subject as Animatable<Float, AnimationVector1D>
                val padding = (argument as b6.d_2).b.b
                // Animates toward the float read from the argument over 500 ms with
                // FastOutSlowInEasing. The call suspends until the animation ends, and it is
                // cancelled if another animation starts on the same Animatable.
                controller.animateTo(padding, androidx.compose.animation.core.tween(500, easing = androidx.compose.animation.core.FastOutSlowInEasing))
            }
            3 -> {
                val viewModel = subject as WeatherViewModel
                val context = argument as WeatherForecastSport
                // Reads the timeframe, event data and markers from the current state, using an
                // empty list when the markers are null. state.value is read once per field, so a
                // concurrent change between the reads can mix two states.
                val timeframe = viewModel.state.value.timeframe
                val eventData = viewModel.state.value.eventData
                val eventMarkers = viewModel.state.value.eventMarkers.orEmpty()
                val result = viewModel.findForecastIndex(context, timeframe, eventData, eventMarkers)
                // update retries the copy if the state changes in the meantime. Only forecastIndex
                // and sport are replaced; every other field keeps its current value.
                viewModel.mutableState.update { state ->
                    state.copy(forecastIndex = result, sport = context)
                }
            }
            4 -> {
                // e5.n_2 is coil's NetworkFetcher and e5.q_2 its NetworkResponse: this block (the response body
                // read into a SourceFetchResult from the NETWORK) is private to the fetcher, whose public fetch()
                // gives that result.
                return (argument as coil3.fetch.Fetcher).fetch()
            }
            5 -> {
                val selection = argument as ContinentSelection
                val viewModel = subject as CountryFilterViewModel
                // If the request gives no data, the selection's own country list is kept.
                // Otherwise the countries of the entry that oe.o_2.j0 picks from the response are
                // used, or an empty list when it picks none. Both paths pass true as the third
                // argument.
                val continentCountries = Requests.dataOrNull(
                    Requests.execute(G2.v_2(viewModel.countryRepository, selection.continent, null, 2)),
                ) as List<ContinentCountries>?
                if (continentCountries == null) {
                    viewModel.setCountries(selection.continent, selection.countries, true)
                } else {
                    val eventProfile = oe.o_2.j0(continentCountries) as ContinentCountries?
                    viewModel.setCountries(selection.continent, eventProfile?.countries ?: emptyList(), true)
                }
            }
            6 -> {
                val viewModel = subject as ProfileViewModel
                // Nothing changes unless the QR response has data and a non-null qrCode. In that
                // case a QR item is built and put at the front of profileItems.
                val profileQrResponse = Requests.dataOrNull(
                    Requests.execute(ProfileRepositoryCall(viewModel.repository, null, 1)),
                ) as EventProfileQrCodeResponse?
                if (profileQrResponse != null) {
                    val profile = argument as Profile
                    val qrCodePayload = profileQrResponse.qrCode
                    if (qrCodePayload != null) {
                        val profileItems = viewModel.profileItems
                        val qrBitmap: Bitmap? = try {
                            val hints = HashMap<EncodeHintType, Any>()
                            // Level Q is the QR standard's second-highest error-correction level.
                            // MARGIN 1 keeps a quiet zone one module wide.
                            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
                            hints[EncodeHintType.MARGIN] = 1
                            // QRCodeWriter returns a matrix at least 400 by 400, or larger if the
                            // code needs more modules. The loops below therefore use the matrix's
                            // own width and height, not the requested size.
                            val bitMatrix = QRCodeWriter().encode(qrCodePayload, BarcodeFormat.QR_CODE, 400, 400, hints)
                            val width = bitMatrix.width
                            val height = bitMatrix.height
                            val pixels = IntArray(width * height)
                            for (i in 0 until height) {
                                // Pixels are stored row-major, at index row * width + column. For
                                // example, with width 400, row 2 and column 5 map to index 805,
                                // which is the layout setPixels expects when given width as the
                                // stride.
                                val tail = i * width
                                for (i2 in 0 until width) {
                                    // Set modules get one ARGB value and empty modules the other.
                                    pixels[tail + i2] = if (bitMatrix.get(i2, i)) -16777216 else -1
                                }
                            }
                            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                                setPixels(pixels, 0, width, 0, 0, width, height)
                            }
                        } catch (e: WriterException) {
                            e.printStackTrace()
                            null
                        }
                        // The QR entry pairs the response's participant and payload with the
                        // bitmap and the date of the Profile in argument.
                        val eventProfileQr = EventQrCode(
                            profileQrResponse.participant,
                            qrCodePayload,
                            qrBitmap,
                            profile.date,
                        )
                        val currentItems = QrCodeItem(eventProfileQr)
                        // Copies the current list into a new mutable list, treating null as empty,
                        // so the list the holder already has is not modified in place.
                        val currentState = (profileItems.d() as List<Any?>?).orEmpty().toMutableList()
                        oe.t_2.X(ItemOrdering(18), currentState)
                        // The new QR item goes at index 0, ahead of every existing item.
                        val updatedState = buildList {
                            add(currentItems)
                            addAll(currentState)
                        }
                        profileItems.k(updatedState)
                    }
                }
            }
            7 -> {
                val viewModel = subject as LoginViewModel
                // loginEvent is posted only when fetchUser returns a user. Because postValue
                // delivers later on the main thread, several posts made before delivery arrive as
                // one.
                viewModel.startLoading()
                val code = argument as String
                if (UserService.fetchUser(code) as User? != null) {
                    viewModel.loginEvent.postValue(Unit)
                }
                viewModel.stopLoading()
            }
            8 -> {
                val scope = receiver as CoroutineScope
                val state = argument as O0.X_2<Any?>
                // Flips the Boolean in the state once a second until the scope is cancelled. The
                // state must already hold a non-null Boolean, or the cast fails on the first flip.
                while (scope.isActive) {
                    delay(1000L)
                    state.value = !(state.value as Boolean)
                }
            }
            9 -> {
                val fragment = argument as EventDetailBottomSheetFragment
                val scope = receiver as CoroutineScope
                // initialize runs before the observer is attached. getViewLifecycleOwner throws
                // when the fragment has no view, so this case must run while the view exists, and
                // observing through it stops updates once the view is destroyed.
                fragment.initialize()
                Vf.B_2.o(scope)
                fragment.viewModel.detailState.observe(
                    fragment.getViewLifecycleOwner(),
                    ObserverAdapter(EventDetailHandler(fragment, 3), 17),
                )
            }
            10 -> {
                val fragment = argument as EventsFilterMapFragment
                val scope = receiver as CoroutineScope
                // Follows the same order and the same view-lifecycle rule as case 9, but for the
                // filter map fragment and its filterState.
                fragment.initialize()
                Vf.B_2.o(scope)
                fragment.viewModel.filterState.observe(
                    fragment.getViewLifecycleOwner(),
                    ObserverAdapter(EventsFilterHandler(fragment, 9), 18),
                )
            }
            11 -> {
                // io.ktor.websocket.h_2 is ktor's DefaultWebSocketSessionImpl: this block is its outgoing processor
                // (raw session, frame queue, loop and close sequence are private to it), which its public start()
                // runs.
                (argument as io.ktor.websocket.DefaultWebSocketSession).start()
            }
            12 -> {
                val request = argument as SelectionViewModel
                // When there is no current selection, it returns without saving and without
                // triggering saved. saved fires only after save has returned.
                val selection = request.selection.value as Selection? ?: return Unit
                request.selectionRepository.save(selection)
                LiveEvents.trigger(request.saved)
            }
            13 -> {
                val viewModel = subject as ProfileImageViewModel
                viewModel.startLoading()
                val uri = argument as Uri
                // Reads the Uri's bytes on the IO dispatcher. When that gives null, the upload is
                // skipped but stopLoading still runs. The upload result is not checked.
                val image = withContext(Dispatchers.IO, BackgroundTask(uri, null, 0)) as ByteArray?
                if (image != null) {
                    val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
                    val profileRepository = viewModel.profileRepository
                    val imageBytes = e5.g_2.V(bitmap)
                    Requests.dataOrNull(Requests.execute(UploadCall(imageBytes, profileRepository, null, 4)))
                }
                viewModel.stopLoading()
            }
            14 -> {
                val viewModel = subject as PrivacyViewModel
                // SuccessCallback runs only when the update returns a profile. A failed update
                // just ends loading.
                viewModel.startLoading()
                val visibility = false
                val localEvent = Requests.dataOrNull(
                    viewModel.profileRepository.updateProfile(mapOf("is_private" to visibility)),
                ) as Profile?
                if (localEvent != null) {
                    (argument as SuccessCallback).onSuccess()
                }
                viewModel.stopLoading()
            }
            15 -> {
                val viewModel = subject as OnboardingViewModel
                viewModel.startLoading()
                // The only setting sent is onboarded, set to OnboardingPart.Second. On success,
                // the callback in argument receives the updated profile.
                val eventSettings = LinkedHashMap<String, Any>()
                eventSettings["onboarded"] = OnboardingPart.Second
                val localEvent = Requests.dataOrNull(
                    viewModel.profileRepository.updateProfile(mapOf("event_settings" to eventSettings)),
                ) as Profile?
                if (localEvent != null) {
                    (argument as (Profile) -> Unit).invoke(localEvent)
                }
                viewModel.stopLoading()
            }
            16 -> {
                val viewModel = subject as PhotosViewModel
                val eventData = argument as String
                // On success, it stores the new pagination and appends the page's items to the
                // mediator. A failed load leaves both as they were.
                val response = Requests.dataOrNull(
                    Requests.execute(PhotoRepositoryCall(viewModel.eventRepository, eventData, null, 1)),
                ) as PagedCollection<*>?
                if (response != null) {
                    viewModel.pagination = response.pagination
                    ListUpdates.append(viewModel.mediator, response.data)
                }
            }
            17 -> {
                val state = subject as QueueMonitor
                val queueDao = state.queueDao
                // Counts the queue items whose status is PREPARE, READY or PROCESSING. count stays
                // 0 if the cursor returns no row.
                val query = u4.c_2.a(
                    0,
                    "SELECT count(*) FROM queue_item WHERE status = 'PREPARE' OR status = 'READY' or status = 'PROCESSING'",
                )
                val database = queueDao.database
                var count = 0
                database.b()
                database.c()
                // The inner finally closes the cursor and runs query.h() before the outer finally
                // runs database.l(), so each cleanup step runs even when the read throws.
                try {
                    val cursor = androidx.camera.core.c_2.F(database, query, false)
                    try {
                        if (cursor.moveToFirst()) {
                            count = cursor.getInt(0)
                        }
                        database.p()
                    } finally {
                        cursor.close()
                        query.h()
                    }
                } finally {
                    database.l()
                }
                // Hands the count to the target in argument on the main dispatcher, after all
                // database work has finished.
                withContext(Dispatchers.Main, QueueCountTask(argument as A0.b0_2, count, null))
            }
            18 -> {
                // The cutoff is the current time shifted by calendar.add and converted with
                // DateConverters. When the conversion gives null, parameter 1 is bound by a
                // different call than in the value case.
                val calendar = Calendar.getInstance()
                calendar.add(12, -1)
                val queueDao = (subject as QueueMonitor).queueDao
                val time = calendar.time
                val database = queueDao.database
                database.b()
                val deleteStatement = queueDao.deleteStatement
                val statement = deleteStatement.a()
                val timestamp = DateConverters.toTimestamp(time)
                if (timestamp == null) {
                    statement.S(1)
                } else {
                    statement.z(1, timestamp)
                }
                try {
                    database.c()
                    try {
                        statement.f()
                        database.p()
                    } finally {
                        database.l()
                    }
                } finally {
                    // The statement is given back to deleteStatement even if executing it throws.
                    deleteStatement.k(statement)
                }
                // Notifies the listener in argument on the main dispatcher once the delete has
                // finished.
                withContext(Dispatchers.Main, BackgroundTask(argument as QueueStatusListener, null, 12))
            }
            19 -> {
                val helper = argument as RefreshScheduler
                // Runs every registered task one after another on this coroutine. A task that
                // throws stops the tasks after it.
                for (task in helper.tasks.values) {
                    task.run()
                }
            }
            20 -> {
                val helper = argument as RefreshScheduler
                val scope = receiver as CoroutineScope
                // Waits one interval before each launch, so the first refresh starts one interval
                // after this loop begins. The second isActive check stops a launch after
                // cancellation, and each RefreshJob is a child of the scope, so a slow job can
                // overlap the next one.
                while (scope.isActive) {
                    delay(helper.config.interval)
                    if (!scope.isActive) break
                    scope.launch(block = RefreshJob(helper, null, 2))
                }
            }
            21 -> {
                val viewModel = argument as AccountViewModel
                viewModel.startLoading()
                // Loading ends before the result is checked. On success, showSaved is true for
                // 2000 ms and then set back to false. On failure, showSaved is never touched.
                val refreshed = Requests.dataOrNull(viewModel.profileRepository.refresh()) as Profile?
                viewModel.stopLoading()
                if (refreshed == null) return Unit
                viewModel.showSaved.value = true
                delay(2000L)
                viewModel.showSaved.value = false
            }
            22 -> {
                val token = argument as String
                val service = subject as PushMessageService
                // Returns without sending the token when c2_2.t() is false and no
                // unique_identifier string is stored.
                if (!c2_2.t() && c2_2.f.getString("unique_identifier", null) == null) {
                    return Unit
                }
                val message = Requests.execute(PushTokenRepositoryCall(service.pushTokenRepository, token, null, 1))
                // Only SUCCESS and ERROR are logged; any other status passes silently.
                when (message.status) {
                    Status.SUCCESS -> vl.a_2.a.c("Push token successfully sent to server: $token")
                    Status.ERROR -> {
                        val error = message.error
                        // The reason comes from the error's message, then from its string
                        // resource, and finally falls back to "Unknown" when both are missing or
                        // there is no error.
                        val reason = error?.message
                            ?: error?.messageResId?.let { service.getString(it) }
                            ?: "Unknown"
                        vl.a_2.a.f("Push token failed sending to server with message: $reason")
                    }
                }
            }
            23 -> {
                val isRefreshingToken = subject as JavaDataStorage
                val editInProgress = isRefreshingToken.editInProgress
                // Nested edits on the same thread would deadlock
                if (editInProgress.get() == true) {
                    throw IllegalStateException(
                        "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ",
                    )
                }
                // The flag is set before updateData runs and cleared in finally, so a transform
                // that throws does not leave it set and block later edits.
                editInProgress.set(true)
                try {
                    val transform = EditTransform(argument as (L2.b_2) -> Unit, null, 1)
                    // Works on a mutable copy of the current preferences, applies the transform
                    // from argument to it, and returns the stored result of updateData.
                    return isRefreshingToken.dataStore.updateData { preferences -> preferences.toMutablePreferences().also { transform(it) } }
                } finally {
                    editInProgress.set(false)
                }
            }
            // Returns the stored value, or -1L when no value is stored.
            24 -> return readPreferenceValue()
            25 -> return handleProfileQr()
            26 -> {
                // u0.i_2 is Compose's MutableInteractionSource and u0.f_2 an Interaction: a is its emit.
                val service = subject as androidx.compose.foundation.interaction.MutableInteractionSource
                val action = argument as androidx.compose.foundation.interaction.Interaction
                service.emit(action)
            }
            27 -> return runActionOnService()
            28 -> return uploadUriContent()
            else -> {
                // Any caseId outside 0 to 28 lands here. collect suspends for as long as the flow
                // keeps running, so this case ends only when events completes or the coroutine is
                // cancelled.
                val events = (subject as NotificationCenter).events
                events.collect(StateCollector(argument as O0.X_2<Any?>, 1))
            }
        }
        return Unit
    }
}
