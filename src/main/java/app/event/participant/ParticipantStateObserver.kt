/*
 * Observes values for the participant detail sheet and updates it. Kind 0 takes a Participant: a
 * participant with a public profile is routed to the profile screen, and otherwise the child
 * fragment is swapped to match the race state and the header is filled in. Any other kind takes a
 * ParticipantLabel and updates the progress bar. A null value is ignored in both cases.
 */
package app.event.participant

import actions.ParticipantFeatureAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.core.ParticipantLabel
import directions.ParticipantProfileDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.global.Feature
import utils.ProfileUtils
import x1.q0_2
import coil3.request.target

class ParticipantStateObserver(
    val fragment: ParticipantDetailBottomSheetFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val sheet = fragment
        when (kind) {
            0 -> {
                if (value != null) {
                    val participant = value as Participant
                    val profile = participant.profile
                    val hasPublicProfile = profile != null && profile.isPublic
                    val state = participant.state
                    // Only a non-anonymous participant whose profile is present and public goes to
                    // the profile screen; everyone else gets the detail view below.
                    if (!participant.isAnonymous && hasPublicProfile) {
                        // A null `profileAvailable` counts as available. If the container already
                        // holds a fragment, or profileAvailable is false, the sheet pops back
                        // instead.
                        if (sheet.binding.container.getFragment<Fragment>() == null && participant.profileAvailable != false) {
                            val navController = sheet.navController
                            val id = participant.id
                            ProfileUtils.navigate(navController, ParticipantProfileDirections(id))
                        } else {
                            sheet.navController.popBackStack()
                        }
                    } else {
                        val raceState = state.raceState
                        // A bare Fragment stands in when the container is empty, so the class
                        // comparison below always has something to compare and triggers the first
                        // insert.
                        val current = sheet.binding.container.getFragment<Fragment>() ?: Fragment()
                        // Each race state maps to one of three detail fragments, each given the
                        // sheet's participantId. STARTED and DURING share the During fragment.
                        val detailFragment: Fragment = when (raceState) {
                            RaceState.BEFORE -> {
                                val args = sheet.args
                                ParticipantDetailBeforeFragment().also {
                                    it.arguments = Bundle().apply {
                                        putLong("participantId", args.participantId)
                                    }
                                }
                            }
                            RaceState.STARTED, RaceState.DURING -> {
                                val args = sheet.args
                                ParticipantDetailDuringFragment().also {
                                    it.arguments = Bundle().apply {
                                        putLong("participantId", args.participantId)
                                    }
                                }
                            }
                            RaceState.AFTER -> {
                                val args = sheet.args
                                ParticipantDetailAfterFragment().also {
                                    it.arguments = Bundle().apply {
                                        putLong("participantId", args.participantId)
                                    }
                                }
                            }
                        }
                        // Replacing only on a class change keeps the current child and its state
                        // when the same race state arrives again, or when the state moves from
                        // STARTED to DURING.
                        if (detailFragment.javaClass != current.javaClass) {
                            val childFragmentManager = sheet.childFragmentManager
                            val transaction = childFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(2130837542, 2130837543, 2130837544, 2130837545)
                            transaction.replace(R.id.container, detailFragment, null)
                            transaction.commit()
                        }
                        // Compose content is set only after the race has left BEFORE; in BEFORE
                        // the compose view is left unchanged.
                        if (state.raceState != RaceState.BEFORE) {
                            val raceState = state.raceState
                            val composeView = sheet.binding.composeView
                            composeView.setViewCompositionStrategy(q0_2.b)
                            // The raceState captured here is fixed in the content, so each later
                            // non-BEFORE emission sets new content.
                            composeView.setContent(app.compose.ComposeContentLambda(1272162487, ScreenContent(
                                1,
                                sheet,
                                raceState
                            ), true))
                        }
                        // Initials are always written, and are hidden further down only when an
                        // avatar URL exists.
                        sheet.binding.initials.text = participant.initials()
                        sheet.binding.name.text = participant.fullName()
                        if (profile != null) {
                            val avatarUrl = profile.avatarUrl
                            if (avatarUrl != null) {
                                val avatarView = sheet.binding.avatar
                                val imageLoader = coil3.SingletonImageLoader.get(avatarView.context)
                                val requestBuilder = coil3.request.ImageRequest.Builder(avatarView.context)
                                requestBuilder.data(avatarUrl)
                                requestBuilder.target(avatarView)
                                val request = requestBuilder.build()
                                imageLoader.enqueue(request)
                                // The initials are hidden as soon as the image request is
                                // enqueued, not when it succeeds.
                                sheet.binding.initials.visibility = View.GONE
                            }
                        }
                        // The live-tracking action, built with selector 3 for this sheet and
                        // participant, runs only when that feature is enabled.
                        Feature.LIVE_TRACKING.applyIfEnabled(ParticipantFeatureAction(3, sheet, participant))
                        sheet.binding.detail.text = participant.detail
                    }
                }
            }
            else -> {
                if (value != null) {
                    val label = value as ParticipantLabel
                    // The progress bar value comes straight from the label's `progress()`.
                    sheet.binding.progressBar.progress = label.progress()
                }
            }
        }
    }
}
