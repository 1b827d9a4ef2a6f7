package app.event.participant

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.auth.network.BackgroundTaskLambda
import app.tracking.TrackingViewModel
import ui.elevation.BroadcastReceiverHandler
import compare.CompareWithViewModel
import compare.QueryCoroutine
import helpers.DialogUtils
import java.util.Collections
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.plus.compare.add_participants.CompareWithFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import app.event.EventViewModel
import profile.ProfileViewModelFactory
import replay.RaceReplayDirections
import tasks.ViewModelCoroutine
import utils.ProfileUtils

/**
 * One Function0 whose behaviour is picked by kind. Each branch casts the stored receiver to the
 * type it expects, so a kind paired with the wrong receiver throws ClassCastException only when
 * invoked.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {
    /**
     * Every branch returns Unit, so callers get no result back.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val receiver = receiver as ParticipantViewModel
                // Launched in the view model's scope, so the work is cancelled when the view model
                // is cleared.
                receiver.viewModelScope.launch(block = ParticipantCoroutine(receiver, null, 0))
                return Unit
            }
            1 -> {
                val receiver = receiver as ParticipantViewModel
                val context = receiver.application
                val previewState = receiver.mutableSubscriptionEvents
                // The preview player is built only while no player is stored, so repeated calls
                // reuse the existing one.
                if (previewState.value as ExoPlayer? == null) {
                    val uri = h3.d_2(h3.j_2.buildRawResourceUri(receiver.titleResId))
                    val player = h3.j_2(context)
                    player.v(uri)
                    val isBoosted = x3.k_2()
                    synchronized(isBoosted) {
                        isBoosted.a = true
                    }
                    val audioAttrs = C3.a_2(13, player)
                    val emptyMediaMetadata = c3.V_2()
                    val emptyCollection = com.google.common.collect.G_2.b
                    val emptyBuilder = com.google.common.collect.D0_2.e
                    val emptyList = Collections.EMPTY_LIST
                    val mediaMetadata = c3.w_2.a
                    val mediaItem = player.o()
                    val localConfiguration = if (mediaItem != null) c3.v_2(mediaItem, emptyBuilder) else null
                    val mediaItem2 = c3.y_2(
                        "",
                        c3.t_2(emptyMediaMetadata),
                        localConfiguration,
                        c3.u(),
                        c3.B_2.B,
                        mediaMetadata
                    )
                    val mediaSourceFactory = d0.d_2(28, isBoosted)
                    R9.e_2(4)
                    val observer = eb.c_2()
                    mediaItem2.b.javaClass
                    mediaItem2.b.javaClass
                    mediaItem2.b.javaClass
                    val proxy = q3.z_2(mediaItem2, audioAttrs, mediaSourceFactory, observer, 1048576)
                    val builder = j3.h_2(context).a()
                    builder.s(proxy)
                    builder.o()
                    builder.v()
                    builder.A()
                    builder.x(1, true)
                    builder.t()
                    // The player is stored only after it is fully configured, so observers never
                    // receive a half-set-up instance.
                    previewState.value = builder
                }
                return Unit
            }
            2 -> {
                val previewState = (receiver as ParticipantViewModel).mutableSubscriptionEvents
                ((previewState.value as ExoPlayer?) as j3.q_2?)?.p()
                // Clearing the state lets kind 1 build a fresh player on its next call.
                previewState.value = null
                return Unit
            }
            3 -> {
                val receiver = receiver as ParticipantViewModel
                receiver.viewModelScope.launch(block = ParticipantSuspendCoroutine(receiver, null, 1))
                return Unit
            }
            4 -> {
                ParticipantDetailBottomSheetFragment.close(receiver as ParticipantDetailBottomSheetFragment)
                return Unit
            }
            // Same action as kind 4.
            5 -> {
                ParticipantDetailBottomSheetFragment.close(receiver as ParticipantDetailBottomSheetFragment)
                return Unit
            }
            6 -> {
                val previewState = (receiver as CompareWithViewModel).requested
                previewState.value = true
                return Unit
            }
            7 -> {
                val receiver = receiver as CompareWithViewModel
                // Query, results and selection are reset together, so no selection is left
                // pointing into cleared results.
                receiver.query = null
                receiver.items.value = emptyList()
                receiver.selection.value = null
                return Unit
            }
            8 -> {
                val receiver = receiver as CompareWithViewModel
                val loading = receiver.loading
                val query = receiver.query
                // Without a query nothing is launched and loading keeps its current value.
                if (query != null) {
                    loading.value = true
                    receiver.viewModelScope.launch(block = QueryCoroutine(receiver, query, null, 0))
                    loading.value = false
                }
                return Unit
            }
            9 -> {
                (receiver as CompareWithFragment).confirm()
                return Unit
            }
            10 -> {
                val receiver = receiver as CompareWithViewModel
                receiver.viewModelScope.launch(block = ViewModelCoroutine(receiver, null, 10))
                return Unit
            }
            11 -> {
                (receiver as CompareToCategoryFragment).navController.o()
                return Unit
            }
            12 -> {
                (receiver as CompareToEventFragment).navController.o()
                return Unit
            }
            13 -> {
                TimelineFragment.handleClick(receiver as TimelineFragment)
                return Unit
            }
            14 -> {
                val receiver = receiver as TimelineFragment
                receiver.reload()
                return Unit
            }
            15 -> {
                TimelineFragment.handleRetry(receiver as TimelineFragment)
                return Unit
            }
            16 -> {
                TimelineFragment.handleClick(receiver as TimelineFragment)
                return Unit
            }
            17 -> {
                val receiver = receiver as TimelineFragment
                DialogUtils.navigate(2131362003, receiver.navController())
                return Unit
            }
            18 -> {
                (receiver as EventViewModel).refresh()
                return Unit
            }
            // Same action as kind 18.
            19 -> {
                (receiver as EventViewModel).refresh()
                return Unit
            }
            20 -> {
                (receiver as CompareToMyFavouritesFragment).navController.o()
                return Unit
            }
            21 -> {
                val receiver = receiver as ProfileViewModelFactory
                receiver.viewModelScope.launch(block = BackgroundTaskLambda(2, null, 2))
                return Unit
            }
            22 -> {
                val receiver = receiver as RaceReplayFragment
                val apiClient = receiver.navController
                val userId = receiver.args.userId
                // The replay destination is keyed on the userId taken from this fragment's own
                // arguments.
                ProfileUtils.navigate(apiClient, RaceReplayDirections(userId))
                return Unit
            }
            23 -> {
                (receiver as BroadcastReceiverHandler).event.value = null
                return Unit
            }
            24 -> {
                (receiver as BroadcastReceiverHandler).event.value = null
                return Unit
            }
            25 -> {
                DialogUtils.navigate(2131361926, (receiver as FeaturedArticleFragment).navController)
                return Unit
            }
            26 -> {
                DialogUtils.navigate(2131361926, (receiver as GeneralArticleFragment).navController)
                return Unit
            }
            27 -> {
                val receiver = receiver as TrackingMapFragment
                receiver.recenter()
                return Unit
            }
            28 -> {
                (receiver as TrackingViewModel).selection.value = null
                return Unit
            }
            else -> {
                (receiver as TrackingViewModel).selection.value = null
                return Unit
            }
        }
    }
}
