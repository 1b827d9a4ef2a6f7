package app.tracking

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.ui.focus.FocusStateImpl
import app.coroutines.MultiCaseSuspendLambda
import app.analytics.AnalyticsParams
import app.eventlog.AnalyticsEvent
import app.event.ui.DialogUtils
import app.dialog.ConfirmDialogBuilder
import app.plusinfo.TracxPlusInfoViewModel
import app.launch.ViewModelCoroutine
import app.selection.SelectionViewModel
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
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), Ce.a_2 {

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
                trackingMapFragment.stopLocationUpdates()
                Unit
            }

            1 -> {
                val trackingMapFragment2 = receiver as TrackingMapFragment
                trackingMapFragment2.stopLocationUpdates()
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
                (receiver as CompareToTracxFragment).navController.o()
                Unit
            }

            4 -> {
                val trackingViewModel = receiver as TracxPlusViewModel
                val value = trackingViewModel.stateFlow
                // With Tracx Plus, a suspend lambda bound to the view model is handed to Vf.B_2.B.
                // Without it, the only effect is clearing openAd.
                if (value.value.hasTracxPlus) {
                    Vf.B_2.B(
                        androidx.lifecycle.e0_2.l(trackingViewModel),
                        null,
                        null,
                        MultiCaseSuspendLambda(trackingViewModel, null, 26),
                        3
                    )
                } else {
                    // Compare-and-set retry: re-read the snapshot and retry until i accepts it, so
                    // a concurrent state change is not overwritten.
                    do {
                        val value2 = value.value
                    } while (!value.i(value2, value2.copy(openAd = false)))
                }
                Unit
            }

            5 -> {
                val raceRecapStatusFragment = receiver as RaceRecapStatusFragment
                raceRecapStatusFragment.navController.o()
                Unit
            }

            6 -> {
                val trackingViewModel2 = receiver as TracxPlusViewModel
                val application = trackingViewModel2.appContext
                val value3 = trackingViewModel2.stateFlow
                // A player is only built when the state holds none, so calling this again keeps
                // the existing player.
                if (value3.value.player == null) {
                    // Player for the bundled raw video resource
                    val dataSpec = h3.d_2(h3.j_2.buildRawResourceUri(trackingViewModel2.videoRes))
                    val dataSource = h3.j_2(application)
                    dataSource.v(dataSpec)
                    val extractorsFactory = x3.k_2()
                    // The flag is written while holding the factory's lock.
                    synchronized(extractorsFactory) {
                        extractorsFactory.a = true
                    }
                    val dataSourceFactory = C3.a_2(13, dataSource)
                    val clippingBuilder = c3.V_2()
                    val listBuilder = com.google.common.collect.G_2.b
                    val emptyList = com.google.common.collect.D0_2.e
                    val noItems = Collections.EMPTY_LIST
                    val requestMetadata = c3.w_2.a
                    val uri = dataSource.o()
                    val localConfiguration = if (uri != null) c3.v_2(uri, emptyList) else null
                    val mediaItem = c3.y_2(
                        "", c3.t_2(clippingBuilder), localConfiguration, c3.u(), c3.B_2.B, requestMetadata
                    )
                    val extractorFactory = d0.d_2(28, extractorsFactory)
                    R9.e_2(4)
                    val drmProvider = eb.c_2()
                    // Each of these throws NullPointerException if the media item's b is null,
                    // before any media source is built.
                    mediaItem.b!!
                    mediaItem.b!!
                    mediaItem.b!!
                    val mediaSource = q3.z_2(mediaItem, dataSourceFactory, extractorFactory, drmProvider, 1048576)
                    var player: j3.q_2
                    // Retried until the new state holding this player is accepted against the
                    // snapshot read in the same pass.
                    do {
                        val value4 = value3.value
                        player = j3.h_2(application).a()
                        player.s(mediaSource)
                        player.o()
                        player.v()
                        player.A()
                        player.x(1, true)
                        player.t()
                    } while (!value3.i(value4, value4.copy(player = player)))
                }
                Unit
            }

            7 -> {
                val value6 = (receiver as TracxPlusViewModel).stateFlow
                val g = value6.value.player
                // The old player is read and p() is called on it before the state drops the
                // reference. Once state holds null, p() could not be reached.
                if (g != null) {
                    (g as j3.q_2).p()
                }
                // If no player is held, only this retry loop runs, and it still writes player =
                // null.
                do {
                    val value7 = value6.value
                } while (!value6.i(value7, value7.copy(player = null)))
                Unit
            }

            8 -> {
                val infoViewModel = receiver as TracxPlusInfoViewModel
                Vf.B_2.B(
                    androidx.lifecycle.e0_2.l(infoViewModel), null, null,
                    ActionCoroutine(infoViewModel, null, 15), 3
                )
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
                    val mutableStateFlow2 = infoViewModel2.uiState
                    do {
                        val value8 = mutableStateFlow2.value
                    } while (!mutableStateFlow2.i(value8, value8.copy(openSubscription = true)))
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
                tracxPlusLearnMoreFragment.navController.o()
                Unit
            }

            12 -> {
                val onboardingViewModel = receiver as OnboardingViewModel
                val context = onboardingViewModel.context
                val playerRef = onboardingViewModel.playerRef
                // Same build as case 6, but stored with playerRef.k(null, player) instead of a
                // retry loop.
                if (playerRef.value == null) {
                    // Player for the bundled raw video resource
                    val dataSpec = h3.d_2(h3.j_2.buildRawResourceUri(onboardingViewModel.videoRes))
                    val dataSource = h3.j_2(context)
                    dataSource.v(dataSpec)
                    val extractorsFactory = x3.k_2()
                    synchronized(extractorsFactory) {
                        extractorsFactory.a = true
                    }
                    val dataSourceFactory = C3.a_2(13, dataSource)
                    val clippingBuilder = c3.V_2()
                    val listBuilder = com.google.common.collect.G_2.b
                    val emptyList = com.google.common.collect.D0_2.e
                    val noItems = Collections.EMPTY_LIST
                    val requestMetadata = c3.w_2.a
                    val uri = dataSource.o()
                    val localConfiguration = if (uri != null) c3.v_2(uri, emptyList) else null
                    val mediaItem = c3.y_2(
                        "", c3.t_2(clippingBuilder), localConfiguration, c3.u(), c3.B_2.B, requestMetadata
                    )
                    val extractorFactory = d0.d_2(28, extractorsFactory)
                    R9.e_2(4)
                    val drmProvider = eb.c_2()
                    mediaItem.b!!
                    mediaItem.b!!
                    mediaItem.b!!
                    val mediaSource = q3.z_2(mediaItem, dataSourceFactory, extractorFactory, drmProvider, 1048576)
                    val player = j3.h_2(context).a()
                    player.s(mediaSource)
                    player.o()
                    player.v()
                    player.A()
                    player.x(1, true)
                    player.t()
                    playerRef.k(null, player)
                }
                Unit
            }

            13 -> {
                val visitedNodeRef = (receiver as OnboardingViewModel).playerRef
                val copy3 = visitedNodeRef.value
                // p() runs on the held player before the reference is cleared.
                if (copy3 != null) {
                    (copy3 as j3.q_2).p()
                }
                visitedNodeRef.j(null)
                Unit
            }

            14 -> {
                val invalidationManager = receiver as f1.f_2
                val focusTargets = invalidationManager.d
                val focusEventNodes = invalidationManager.e
                val activeTarget = invalidationManager.c.get() as f1.x_2?
                if (activeTarget == null) {
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // Each metadata word holds 8 control bytes. The final word is not walked. With
                    // a 3-word array, lastGroup is 1.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the set's control bytes and visit every occupied slot
                        while (true) {
                            var word = metadata[group]
                            // Skips a group whose 8 control bytes are all empty or deleted. This
                            // holds when each byte has its high bit set and its lowest bit clear.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup.
                                // For group 0 and lastGroup 1, ~(0-1) is 0, so the result is 8.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A control byte below 128 (high bit clear) marks an occupied
                                    // slot. Its element sits at index group*8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as f1.d_2).S(FocusStateImpl.Inactive)
                                    }
                                    word = word shr 8
                                }
                                // Only the last group yields 7 slots, so this ends the walk there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeTarget.n) {
                    // R0() runs only for a target that is in focusTargets, and before its state is
                    // read.
                    if (focusTargets.c(activeTarget)) {
                        activeTarget.R0()
                    }
                    val focusState = activeTarget.Q0()
                    // Reports through v1.a_2.b when the target's node is not attached. The
                    // ancestor walk below still runs.
                    if (!activeTarget.a.n) {
                        v1.a_2.b("visitAncestors called on an unattached node")
                    }
                    var node: b1.p_2? = activeTarget.a
                    var layoutNode: androidx.compose.ui.node.E_2? = androidx.compose.ui.node.f_2.x(activeTarget)
                    var focusNodeCount = 0
                    // Walks from the target up through parent layout nodes. Chains without any
                    // 0x1400 kind bit are skipped whole.
                    while (layoutNode != null) {
                        if (((layoutNode.F.f as b1.p_2).d and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                if ((kindSet and 0x1400) != 0) {
                                    // Counts nodes with the 0x400 bit seen so far on the way up.
                                    if ((kindSet and 0x400) != 0) {
                                        focusNodeCount++
                                    }
                                    if (node is f1.d_2 && focusEventNodes.c(node)) {
                                        // While the count is at most 1, the event node gets the
                                        // target's own state. Event nodes above a further 0x400
                                        // node get ActiveParent.
                                        if (focusNodeCount <= 1) {
                                            node.S(focusState)
                                        } else {
                                            node.S(FocusStateImpl.ActiveParent)
                                        }
                                        // Removing the node from the set keeps the later sweep
                                        // from resetting it. Only event nodes off the ancestor
                                        // path end up Inactive.
                                        focusEventNodes.l(node)
                                    }
                                }
                                node = node.e
                            }
                        }
                        layoutNode = layoutNode.u()
                        val chain: Bl.d_2? = layoutNode?.F
                        // The walk continues from the parent chain's e. If there is no parent, the
                        // loop ends.
                        node = if (chain != null) chain.e as androidx.compose.ui.node.v0_2 else null
                    }
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the set's control bytes and visit every occupied slot
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as f1.d_2).S(FocusStateImpl.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Runs for every branch, including when activeTarget.n is false. Both sets are
                // cleared and f is reset only after the states are applied.
                invalidationManager.b.e()
                focusTargets.b()
                focusEventNodes.b()
                invalidationManager.f = false
                Unit
            }

            15 -> {
                val focusOwner = receiver as f1.m_2
                // c.e() runs when l is null or f is already Inactive.
                if (focusOwner.l == null || focusOwner.f.Q0() == FocusStateImpl.Inactive) {
                    focusOwner.c.e()
                }
                Unit
            }

            16, 17 -> {
                (receiver as g.y_2).e()
                Unit
            }

            18, 20 -> {
                val profileSetupPrivacyFragment = receiver as ProfileSetupPrivacyFragment
                profileSetupPrivacyFragment.viewModel.updateVisibility(profileSetupPrivacyFragment.privacySetting)
                Unit
            }

            19 -> {
                d3.b_2.D((receiver as GpsViewModel).pendingSave)
                Unit
            }

            21 -> {
                val eventsOverviewFragment = receiver as EventsOverviewFragment
                DialogUtils.navigate(R.id.alternative_calendar, eventsOverviewFragment.navController)
                Unit
            }

            22 -> {
                val eventsViewModel = receiver as EventsViewModel
                Vf.B_2.B(
                    androidx.lifecycle.e0_2.l(eventsViewModel),
                    null,
                    null,
                    androidx.lifecycle.J_2(eventsViewModel, null, 21),
                    3
                )
                Unit
            }

            23 -> {
                (receiver as ScanQrFragment).permissionLauncher.a("android.permission.CAMERA")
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
                Vf.B_2.B(
                    androidx.lifecycle.e0_2.l(homeViewModel),
                    null,
                    null,
                    ViewModelCoroutine(homeViewModel, null, 2),
                    3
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
                        Vf.B_2.B(
                            androidx.lifecycle.e0_2.l(followersViewModel),
                            null,
                            null,
                            ViewModelCoroutine(followersViewModel, nextPage, null, 9),
                            3
                        )
                    }
                }
                Unit
            }

            27, 28 -> {
                (receiver as SelectionViewModel).selection.j(null)
                Unit
            }

            else -> {
                // Any caseIndex not listed above ends up here, and the receiver must be a View.
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // j2.d_2.q runs only on API 30 and above. Session wrapping only on API 29 and
                // above.
                if (sdk >= 30) {
                    j2.d_2.q(view)
                }
                if (sdk >= 29) {
                    val session = A1.d_2.e(view)
                    if (session != null) {
                        captureSession = A1.c_2(session, view)
                    }
                }
                captureSession
            }
        }
    }
}
