/*
 * Runs one of many no-argument actions, chosen by the `kind` number given at construction, against
 * the stored receiver cast to the type that action expects. The actions launch coroutines on a
 * view model's scope, build or release a looping media player held in a state holder, reset or set
 * state values, dismiss a sheet, or navigate with a nav controller. The kind and the receiver must
 * match, because a mismatched pair fails with a ClassCastException at the cast. Every branch
 * returns Unit, and any kind above 28 takes the else branch, which does the same as kind 28.
 */
package app.event.participant

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import app.auth.network.BackgroundTaskLambda
import app.tracking.TrackingViewModel
import ui.elevation.BroadcastReceiverHandler
import compare.CompareWithViewModel
import compare.QueryCoroutine
import navigation.DialogUtils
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
 * The first six constructor arguments pass straight to the function-reference base class; only
 * `kind` is read here, and it picks the branch on every invoke.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // Several kinds share behaviour: 4 and 5 both dismiss, 13 and 16 both switch event, 18 and
        // 19 both refresh, 23 and 24 both clear the event, and 28 and the else branch both clear
        // the selection.
        when (kind) {
            0 -> {
                val receiver = receiver as ParticipantViewModel
                // Because the coroutine runs on viewModelScope, it is cancelled when the view
                // model is cleared.
                receiver.viewModelScope.launch(block = ParticipantCoroutine(receiver, null, 0))
                return Unit
            }
            1 -> {
                val receiver = receiver as ParticipantViewModel
                val context = receiver.application
                val previewState = receiver.mutableSubscriptionEvents
                // A player is built only when none is stored. A second kind 1 call while a player
                // exists does nothing, so two players never run at once from this path.
                if (previewState.value as ExoPlayer? == null) {
                    // media3's renamed internals (DataSpec, RawResourceDataSource, DefaultExtractorsFactory with constant
                    // bitrate seeking, the MediaItem and ProgressiveMediaSource built by their private constructors, with
                    // the default 1 MiB check interval) through their public calls.
                    val uri = DataSpec(RawResourceDataSource.buildRawResourceUri(receiver.titleResId))
                    val player = RawResourceDataSource(context)
                    // The source is opened here, before the MediaItem reads `player.uri` a few
                    // lines down, so that the item is built from the URI the open call resolved.
                    player.open(uri)
                    // Constant bitrate seeking lets the extractor seek in streams that have no
                    // seek index.
                    val isBoosted = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                    // This factory hands back the same already-opened source instance on every
                    // call; it does not create a new one.
                    val audioAttrs = DataSource.Factory { player }
                    val mediaItem2 = MediaItem.Builder().setUri(player.uri).build()
                    val proxy = ProgressiveMediaSource.Factory(audioAttrs, isBoosted).createMediaSource(mediaItem2)
                    val builder = ExoPlayer.Builder(context).build()
                    builder.setMediaSource(proxy)
                    // The player is prepared before play is requested, so it starts as soon as
                    // buffering allows.
                    builder.prepare()
                    // The player's other renamed calls (v, A, x(1, true), t) are not identified: it repeats its one item and plays.
                    builder.repeatMode = Player.REPEAT_MODE_ONE
                    builder.playWhenReady = true
                    // The player is stored so that kind 2 can later release it and so that the
                    // null check above skips rebuilding it.
                    previewState.value = builder
                }
                return Unit
            }
            2 -> {
                val previewState = (receiver as ParticipantViewModel).mutableSubscriptionEvents
                (previewState.value as ExoPlayer?)?.release()
                previewState.value = null
                return Unit
            }
            3 -> {
                val receiver = receiver as ParticipantViewModel
                receiver.viewModelScope.launch(block = ParticipantSuspendCoroutine(receiver, null, 1))
                return Unit
            }
            4 -> {
                (receiver as ParticipantDetailBottomSheetFragment).dismiss()
                return Unit
            }
            5 -> {
                (receiver as ParticipantDetailBottomSheetFragment).dismiss()
                return Unit
            }
            6 -> {
                val previewState = (receiver as CompareWithViewModel).requested
                previewState.value = true
                return Unit
            }
            7 -> {
                val receiver = receiver as CompareWithViewModel
                // This clears the query, the item list and the selection. After it, kind 8 sees a
                // null query and does nothing.
                receiver.query = null
                receiver.items.value = emptyList()
                receiver.selection.value = null
                return Unit
            }
            8 -> {
                val receiver = receiver as CompareWithViewModel
                val loading = receiver.loading
                val query = receiver.query
                // Without a query, no loading flag is set and no coroutine is launched.
                if (query != null) {
                    // The flag is set before the launch and reset in `finally`, so it returns to
                    // false even when the query throws or the coroutine is cancelled.
                    loading.value = true
                    receiver.viewModelScope.launch {
                        try {
                            // The query coroutine is invoked directly, with the launched scope as
                            // its receiver, so it runs inside the try block.
                            QueryCoroutine(receiver, query, null, 0)(this)
                        } finally {
                            loading.value = false
                        }
                    }
                }
                return Unit
            }
            9 -> {
                (receiver as CompareWithFragment).refreshParticipants()
                return Unit
            }
            10 -> {
                val receiver = receiver as CompareWithViewModel
                // The trailing 10 is passed through to ViewModelCoroutine unchanged, as its own
                // selector.
                receiver.viewModelScope.launch(block = ViewModelCoroutine(receiver, null, 10))
                return Unit
            }
            11 -> {
                (receiver as CompareToCategoryFragment).navController.navigateUp()
                return Unit
            }
            12 -> {
                (receiver as CompareToEventFragment).navController.navigateUp()
                return Unit
            }
            13 -> {
                (receiver as TimelineFragment).switchEvent()
                return Unit
            }
            14 -> {
                val receiver = receiver as TimelineFragment
                receiver.reload()
                return Unit
            }
            15 -> {
                (receiver as TimelineFragment).handleRetry()
                return Unit
            }
            16 -> {
                (receiver as TimelineFragment).switchEvent()
                return Unit
            }
            17 -> {
                val receiver = receiver as TimelineFragment
                // This navigates through DialogUtils using a fixed destination id and the
                // fragment's nav controller.
                DialogUtils.navigate(2131362003, receiver.navController)
                return Unit
            }
            18 -> {
                (receiver as EventViewModel).refresh()
                return Unit
            }
            19 -> {
                (receiver as EventViewModel).refresh()
                return Unit
            }
            20 -> {
                (receiver as CompareToMyFavouritesFragment).navController.navigateUp()
                return Unit
            }
            21 -> {
                val receiver = receiver as ProfileViewModelFactory
                // The value returned by `isPositive(2)` is discarded; the call runs only inside
                // the factory's coroutine scope.
                receiver.viewModelScope.launch { BackgroundTaskLambda.isPositive(2) }
                return Unit
            }
            22 -> {
                val receiver = receiver as RaceReplayFragment
                val apiClient = receiver.navController
                // The replay directions are built from the user id in this fragment's own
                // navigation arguments.
                val userId = receiver.args.userId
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
                // Kinds 25 and 26 navigate to the same destination id; they differ only in the
                // fragment type the receiver is cast to.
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
