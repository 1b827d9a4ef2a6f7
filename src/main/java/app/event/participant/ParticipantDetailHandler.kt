/*
 * Turns the fragment's observed values and click results into UI work. Several branches expect a
 * Boolean: some act only on true, while others use the cast just to check the type and then
 * navigate or open a confirmation dialog. Other branches render Compose content into binding
 * views, adjust the live tracking controls or set the loading state of the profile state button.
 * Every branch returns Unit.
 */
package app.event.participant

import app.compose.ComposeContentLambda as e_2
import alerts.EventDialogBuilder
import analytics.BooleanParam
import android.view.View
import androidx.core.view.isGone
import click.FollowClickListener
import dialog.DialogUtils
import events.AnalyticsEvent
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.global.Feature
import params.EventParams
import profile.ProfileUtils
import session.SessionInfo
import tracking.TrackingStats
import x1.q0_2

// One class serves several observers of the fragment; kind picks which one this instance is.
class ParticipantDetailHandler(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = p0 as Pair<*, *>
                val participant = pair.first as Participant?
                val enabled = pair.second as Boolean?
                if (participant != null && enabled != null) {
                    with(fragment.binding) {
                        profileStateButton.apply {
                            isEnabled = enabled

                            // The button and the toggle are both hidden whenever LIVE_TRACKING is
                            // off, regardless of enabled.
                            isGone = !Feature.LIVE_TRACKING.isEnabled()
                        }

                        liveTrackingToggle.apply {
                            setDisabledClickable(enabled)

                            isGone = !Feature.LIVE_TRACKING.isEnabled()

                            // The label offers the opposite of the current state. A paused
                            // participant shows tracks_resume with the toggle unchecked; a running
                            // one shows tracks_pause with the toggle checked.
                            val paused = participant.isPaused
                            setText(fragment.getString(if (paused) R.string.tracks_resume else R.string.tracks_pause))

                            setChecked(!paused)
                            // Each emission installs a new listener in place of the old one, so
                            // the listener holds the latest participant and enabled flag.
                            setOnClickListener(FollowClickListener(
                                1, fragment,
                                participant, enabled))
                        }
                    }
                }
            }

            1 -> {
                // The Boolean cast only checks the input type; its value does not change the
                // dialog.
                p0 as Boolean
                val context = fragment.requireContext()
                EventDialogBuilder(context, 0).apply {

                    setIcon(R.drawable.ic_game, SessionInfo.isDarkMode())

                    setTitle(R.string.frag_start_num_override)

                    setMessage(R.string.frag_start_num_override_warning)

                    // Confirming runs ParticipantDetailDialogListener kind 0; the negative button
                    // is given no listener.
                    setPositiveButton(context.getString(R.string.generic_yes), ParticipantDetailDialogListener(
                        fragment, 0
                    ))

                    setNegativeButton(R.string.generic_no)

                    show()
                }
            }

            2 -> {
                p0 as Boolean
                val navController = fragment.provider
                // The participant may be null here, in which case a null start number is passed to
                // the directions.
                val participant = fragment.detailViewModel.participantLiveData.value
                ProfileUtils.navigate(
                    navController, ProfileToStartNumberDirections(
                        participant?.startNumber
                    )
                )
            }

            3 -> {
                p0 as Boolean
                // Unlike kind 1, the positive label is composed at runtime: two strings are passed
                // with "/" to DialogUtils.join. Confirming runs ParticipantDetailDialogListener
                // kind 1.
                val joinString = DialogUtils.join(fragment.getString(
                    R.string.frag_participant_detail_proof_title), "/", fragment.getString(
                    R.string.generic_id))

                val context = fragment.requireContext()
                EventDialogBuilder(context, 0).apply {

                    setIcon(R.drawable.ic_game, SessionInfo.isDarkMode())

                    setTitle(R.string.frag_participant_detail_certificate_revoke_title)

                    setMessage(R.string.frag_participant_detail_certificate_revoke_body)

                    setPositiveButton(joinString, ParticipantDetailDialogListener(fragment, 1))

                    setNegativeButton(R.string.generic_no)

                    show()
                }
            }

            4 -> {
                val viewModel = fragment.detailViewModel
                // Inside with, id and raceId belong to the participant; the same id is logged and
                // then used for navigation.
                with(p0 as Participant) {
                    viewModel.lifecycleHelper.tracker.track(AnalyticsEvent(
                        "participant_detail_click_show_on_map", BooleanParam(
                            id)))
                    ProfileUtils.navigate(
                        fragment.provider, EventParams.create(4, id, raceId))
                }
            }

            5 -> ProfileUtils.navigate(fragment.provider, ParticipantDirections(
                (p0 as Participant).id))

            6 -> {
                // Content is set only for true; false leaves whatever the view already shows.
                if (p0 as Boolean) {
                    val composeView = fragment.binding.extraComposeView
                    composeView.setViewCompositionStrategy(q0_2.b)
                    composeView.setContent(e_2(-2065675159, ParticipantDetailContent(fragment, 5), true))
                }
            }

            7 -> {
                val profile = p0 as Profile?
                fragment.binding.thisIsMeButton.visibility = if (profile != null && !profile.isMe && Feature.PROFILE.isEnabled()) View.VISIBLE else View.GONE
            }

            8 -> {
                if (p0 as Boolean) {
                    val composeView = fragment.binding.detailsComposeView
                    composeView.setViewCompositionStrategy(q0_2.b)
                    composeView.setContent(e_2(1108313895, ParticipantDetailContent(fragment, 3), true))
                }
            }

            9 -> {
                p0 as Boolean
                // Both !! reads need the participant to be loaded; a null value throws
                // NullPointerException before navigation.
                ProfileUtils.navigate(
                    fragment.provider, ParticipantStatsDirections(
                        fragment.detailViewModel.participantLiveData.value!!.id, fragment.detailViewModel.participantLiveData.value!!.raceId))
            }

            10 -> {
                // Same precondition as kind 9: the participant must already be loaded.
                p0 as Boolean
                ProfileUtils.navigate(
                    fragment.provider, ParticipantTrackingDirections(
                        fragment.detailViewModel.participantLiveData.value!!.id, fragment.detailViewModel.participantLiveData.value!!.raceId))
            }

            11 -> {
                if (p0 as Boolean) {
                    val composeView = fragment.binding.infoComposeView
                    composeView.setViewCompositionStrategy(q0_2.b)
                    composeView.setContent(e_2(409659362, ParticipantDetailContent(fragment, 1), true))
                }
            }

            12 -> {
                val stats = p0 as TrackingStats?
                val composeView = fragment.binding.statsComposeView
                composeView.apply {
                    // Null stats or null participantStats leave the stats view untouched, so any
                    // earlier content stays.
                    if (stats?.participantStats != null) {
                        setViewCompositionStrategy(q0_2.b)
                        setContent(e_2(-1520775067, ParticipantStatsContent(stats, 1), true))
                    }
                }
            }

            else -> {
                // Any kind not matched above, including negative ones, lands here and reads the
                // value as the Boolean loading state.
                fragment.binding.profileStateButton.setLoading(p0 as Boolean)
            }
        }
        // The result is always Unit, whatever the branch.
        return Unit
    }
}
