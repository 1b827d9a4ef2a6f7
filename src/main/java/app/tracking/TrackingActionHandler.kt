@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.tracking

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import coroutines.MultiCaseSuspendLambda
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import navigation.DialogUtils
import dialog.DialogBuilder as ConfirmDialogBuilder
import dranetro.RaceRecapStatusUiState
import kotlinx.coroutines.launch
import app.plusinfo.TracxPlusInfoViewModel
import tasks.ViewModelCoroutine
import selection.SelectionViewModel
import java.util.Collections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.plus.race_recap.RaceRecapStatusFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.plus.subscribe.learnmore.TracxPlusLearnMoreFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import app.lambdas.GpsViewModel
import app.onboarding.OnboardingViewModel
import app.home.HomeViewModel
import events.EventsViewModel
import dranetro.TracxPlusViewModel

/**
 * Bound callable reference; [caseIndex] selects which receiver call it performs.
 */
class TrackingActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Ce.a_2<Any?> {

    /**
     * Runs the receiver call chosen by caseIndex. Cases 16/17, 18/20 and 27/28 share a body. Every
     * branch returns Unit except the fallback branch, which returns the capture wrapper or null.
     */
    override fun e(): Any? {
        // Stays null unless the fallback branch finds a session on API 29 or higher, so null is
        // that branch's result otherwise.
        var captureSession: Any? = null
        return when (caseIndex) {
            0 -> {
                val trackingMapFragment = receiver as TrackingMapFragment
                trackingMapFragment.removeLocationUpdates()
                Unit
            }

            1 -> {
                val trackingMapFragment2 = receiver as TrackingMapFragment
                trackingMapFragment2.removeLocationUpdates()
                Unit
            }

            2 -> {
                val trackingMapFragment3 = receiver as TrackingMapFragment
                val builder = ConfirmDialogBuilder(trackingMapFragment3.requireContext(), 0)
                builder.setIcon(R.drawable.ic_warning_24, null)
                builder.setTitle(R.string.confirm_stop_tracking_title)
                builder.setMessage(R.string.confirm_stop_tracking_description)
                // The confirm button hands the fragment to TrackingDialogClickListener with case
                // 5. The cancel button gets no listener.
                builder.setPositiveButton(R.string.continu, TrackingDialogClickListener(trackingMapFragment3, 5))
                builder.setNegativeButton(R.string.button_cancel)
                builder.show()
                Unit
            }

            3 -> {
                (receiver as CompareToTracxFragment).navController.navigateUp()
                Unit
            }

            4 -> {
                val trackingViewModel = receiver as TracxPlusViewModel
                val stateFlow = trackingViewModel.stateFlow
                // With Tracx Plus, a suspend lambda bound to the view model is launched in its scope.
                // Without it, the only effect is clearing the pending move to the subscribe offer.
                if ((stateFlow.value as RaceRecapStatusUiState).hasTracxPlus) {
                    androidx.lifecycle.e0_2.l(trackingViewModel).launch(
                        block = MultiCaseSuspendLambda(trackingViewModel, null, 26)
                    )
                } else {
                    // Compare-and-set retry: re-read the snapshot and retry until compareAndSet accepts it, so
                    // a concurrent state change is not overwritten.
                    do {
                        val state = stateFlow.value as RaceRecapStatusUiState
                    } while (!stateFlow.compareAndSet(state, state.copy(navigateToTracxPlusSubscribe = false)))
                }
                Unit
            }

            5 -> {
                val raceRecapStatusFragment = receiver as RaceRecapStatusFragment
                raceRecapStatusFragment.navController.navigateUp()
                Unit
            }

            6 -> {
                val trackingViewModel2 = receiver as TracxPlusViewModel
                val application = trackingViewModel2.appContext
                val stateFlow = trackingViewModel2.stateFlow
                // A player is only built when the state holds none, so calling this again keeps
                // the existing player.
                if ((stateFlow.value as RaceRecapStatusUiState).player == null) {
                    // Player for the bundled raw video resource
                    val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(trackingViewModel2.videoRes))
                    val dataSource = RawResourceDataSource(application)
                    dataSource.open(dataSpec)
                    // The flag (constant bitrate seeking) is written while holding the factory's lock.
                    val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                    val dataSourceFactory = DataSource.Factory { dataSource }
                    // media3's renamed internals: the MediaItem's private constructor (no clipping, an empty
                    // stream key list, default live, metadata and request settings) through its builder.
                    val uri = dataSource.uri
                    val mediaItem = MediaItem.Builder().setUri(uri).build()
                    // The ProgressiveMediaSource's private constructor (the extractors adapted, the default DRM
                    // provider and load error policy, 1 MiB check interval) through its factory, which throws
                    // NullPointerException if the media item has no local configuration.
                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
                    var player: ExoPlayer
                    // Retried until the new state holding this player is accepted against the
                    // snapshot read in the same pass.
                    do {
                        val state = stateFlow.value as RaceRecapStatusUiState
                        player = ExoPlayer.Builder(application).build()
                        player.setMediaSource(mediaSource)
                        player.prepare()
                        // The player's other renamed calls (v, A, x(1, true), t), as in ActionDispatcher kind 1: it
                        // repeats its one item and plays.
                        player.repeatMode = Player.REPEAT_MODE_ONE
                        player.playWhenReady = true
                        val stored = stateFlow.compareAndSet(state, state.copy(player = player))
                        if (!stored) {
                            player.release()
                        }
                    } while (!stored)
                }
                Unit
            }

            7 -> {
                val stateFlow = (receiver as TracxPlusViewModel).stateFlow
                val player = (stateFlow.value as RaceRecapStatusUiState).player
                // The old player is read and released before the state drops the
                // reference. Once state holds null, it could not be released.
                if (player != null) {
                    player.release()
                }
                // If no player is held, only this retry loop runs, and it still writes player =
                // null.
                do {
                    val state = stateFlow.value as RaceRecapStatusUiState
                } while (!stateFlow.compareAndSet(state, state.copy(player = null)))
                Unit
            }

            8 -> {
                val infoViewModel = receiver as TracxPlusInfoViewModel
                androidx.lifecycle.e0_2.l(infoViewModel).launch(block = ActionCoroutine(infoViewModel, null, 15))
                Unit
            }

            9 -> {
                val infoViewModel2 = receiver as TracxPlusInfoViewModel
                val analyticsTracker = infoViewModel2.analytics.tracker
                val anonymousParams = AnalyticsParams()
                analyticsTracker.track(AnalyticsEvent("tracx_plus_info_click_get", anonymousParams))
                if (com.google.android.gms.internal.measurement.c2_2.t()) {
                    infoViewModel2.subscribe(true)
                } else {
                    val uiState = infoViewModel2.uiState
                    do {
                        val state = uiState.value
                    } while (!uiState.compareAndSet(state, state.copy(openSubscription = true)))
                }
                Unit
            }

            10 -> {
                val tracxPlusSubscribeFragment = receiver as TracxPlusSubscribeFragment
                val analytics = tracxPlusSubscribeFragment.analytics
                analytics.tracker.track(
                    AnalyticsEvent("tracx_plus_payment_click_learn_more", AnalyticsParams())
                )
                DialogUtils.navigate(R.id.learn_more, tracxPlusSubscribeFragment.navController)
                Unit
            }

            11 -> {
                val tracxPlusLearnMoreFragment = receiver as TracxPlusLearnMoreFragment
                val analytics = tracxPlusLearnMoreFragment.analytics
                analytics.tracker.track(
                    AnalyticsEvent("tracx_plus_payment_click_close", AnalyticsParams())
                )
                tracxPlusLearnMoreFragment.navController.navigateUp()
                Unit
            }

            12 -> {
                val onboardingViewModel = receiver as OnboardingViewModel
                val context = onboardingViewModel.context
                val playerRef = onboardingViewModel.playerRef
                // Same build as case 6, but stored with playerRef.compareAndSet(null, player) instead of a
                // retry loop.
                if (playerRef.value == null) {
                    // Player for the bundled raw video resource
                    val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(onboardingViewModel.videoRes))
                    val dataSource = RawResourceDataSource(context)
                    dataSource.open(dataSpec)
                    // The flag (constant bitrate seeking) is written while holding the factory's lock.
                    val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                    val dataSourceFactory = DataSource.Factory { dataSource }
                    // media3's renamed internals: the MediaItem's private constructor (no clipping, an empty
                    // stream key list, default live, metadata and request settings) through its builder.
                    val uri = dataSource.uri
                    val mediaItem = MediaItem.Builder().setUri(uri).build()
                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
                    val player = ExoPlayer.Builder(context).build()
                    player.setMediaSource(mediaSource)
                    player.prepare()
                    player.repeatMode = Player.REPEAT_MODE_ONE
                    player.playWhenReady = true
                    if (!playerRef.compareAndSet(null, player)) {
                        player.release()
                    }
                }
                Unit
            }

            13 -> {
                val playerRef = (receiver as OnboardingViewModel).playerRef
                val player = playerRef.value
                // The held player is released before the reference is cleared.
                if (player != null) {
                    player.release()
                }
                playerRef.value = null
                Unit
            }

            14 -> {
                // Compose's focus invalidation (FocusInvalidationManager.invalidateNodes, handed to the owner's
                // apply-changes listener as a reference): the given states are set on the focus event nodes and
                // the scheduled sets cleared. The method is private in the library, so it is called as it is.
                val invalidationManager = receiver as FocusInvalidationManager
                FocusInvalidationManager::class.java.getDeclaredMethod("invalidateNodes")
                    .apply { isAccessible = true }.invoke(invalidationManager)
                Unit
            }

            15 -> {
                // FocusOwnerImpl.invalidateOwnerFocusState (private in the library): the owner's focus is cleared
                // when no target is active or the root is Inactive.
                val focusOwner = receiver as FocusOwnerImpl
                FocusOwnerImpl::class.java.getDeclaredMethod("invalidateOwnerFocusState")
                    .apply { isAccessible = true }.invoke(focusOwner)
                Unit
            }

            16, 17 -> {
                // OnBackPressedDispatcher's callbacks-enabled refresh (its addCallback and addCancellableCallback
                // hand updateEnabledCallbacks to the callback as a reference); private in the library.
                OnBackPressedDispatcher::class.java.getDeclaredMethod("updateEnabledCallbacks")
                    .apply { isAccessible = true }.invoke(receiver as OnBackPressedDispatcher)
                Unit
            }

            18, 20 -> {
                val profileSetupPrivacyFragment = receiver as ProfileSetupPrivacyFragment
                profileSetupPrivacyFragment.privacyViewModel.updateVisibility(profileSetupPrivacyFragment.privacySetting)
                Unit
            }

            19 -> {
                d3.SignalUtils.signal((receiver as GpsViewModel).nextEvent)
                Unit
            }

            21 -> {
                val eventsOverviewFragment = receiver as EventsOverviewFragment
                DialogUtils.navigate(R.id.alternative_calendar, eventsOverviewFragment.navController.value)
                Unit
            }

            22 -> {
                val eventsViewModel = receiver as EventsViewModel
                androidx.lifecycle.e0_2.l(eventsViewModel).launch(
                    block = androidx.lifecycle.J_2(eventsViewModel, null, 21)
                )
                Unit
            }

            23 -> {
                (receiver as ScanQrFragment).permissionLauncher.launch("android.permission.CAMERA")
                Unit
            }

            24 -> {
                val scanQrFragment = receiver as ScanQrFragment
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // A package URI makes the settings screen open this app's details page.
                intent.data = Uri.fromParts("package", scanQrFragment.requireContext().packageName, null)
                scanQrFragment.startActivity(intent)
                Unit
            }

            25 -> {
                val homeViewModel = receiver as HomeViewModel
                androidx.lifecycle.e0_2.l(homeViewModel).launch(
                    block = ViewModelCoroutine(homeViewModel, null, 2)
                )
                Unit
            }

            26 -> {
                val followersFragment = receiver as FollowersFragment
                val followersViewModel = followersFragment.viewModel
                val pagination = followersViewModel.pagination
                // Nothing is loaded when pagination is missing or has no next link, which is the
                // case on the last page.
                if (pagination != null) {
                    val nextPage = pagination.links.next
                    if (nextPage != null) {
                        androidx.lifecycle.e0_2.l(followersViewModel).launch(
                            block = ViewModelCoroutine(followersViewModel, nextPage, null, 9)
                        )
                    }
                }
                Unit
            }

            27, 28 -> {
                (receiver as SelectionViewModel).selection.value = null
                Unit
            }

            else -> {
                // Any caseIndex not listed above ends up here, and the receiver must be a View.
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // Compose's content capture session lookup (coreshims): marking the view important for
                // content capture runs only on API 30 and above. Session wrapping only on API 29 and above.
                if (sdk >= 30) {
                    ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
                }
                if (sdk >= 29) {
                    val session = view.contentCaptureSession
                    if (session != null) {
                        captureSession = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
                    }
                }
                captureSession
            }
        }
    }
}
