package ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.editor.put
import app.prefs.PreferenceStore
import app.session.SessionInfo
import navigation.navigateTo
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import preferences.Preferences

/**
 * The timeline fragment's one-argument listeners and observers; [kind] picks which. The observers (0-7, 15-18) take
 * the view model's values, 8-13 the clicks the adapters and views pass on, 14 the binding's end.
 */
class TimelineAction(val fragment: TimelineFragment, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // The timeline's rows.
            0 -> fragment.timelineAdapter.submitList(value as List<Any>?)
            // A destination the view model asks for.
            1 -> navigateTo(value as Int, fragment.navController)
            2 -> fragment.binding.refreshlayout.isRefreshing = value == true
            // The events in the header.
            3 -> fragment.eventsAdapter.submitList(value as List<Any?>?)
            // The chat button shows while the event's chat channel is there; it opens the chat.
            4 -> fragment.binding.chat.apply {
                isVisible = value == true
                setOnClickListener { fragment.openLastCloseChannel() }
            }
            5 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
            6 -> fragment.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value as String), null)
            )
            7 -> Toast.makeText(fragment.requireContext(), value as String, Toast.LENGTH_LONG).show()
            // The profile header's participant: the user's profile.
            8 -> fragment.navController.navigate(R.id.profileFragment)
            // A row's click: a header's destination, a sponsor's site, a participant's sheet, an update's article, a
            // selfie's actions.
            9 -> when (value) {
                is UpdateHeaderType -> value.directions?.let { navigateTo(it, fragment.navController) }
                is Sponsor -> value.url?.let {
                    try {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device can open this link; the tap does nothing.
                    }
                }
                is ListUpdate.ParticipantStarted -> openParticipant(value.participant)
                is ListUpdate.ParticipantFinished -> openParticipant(value.participant)
                is ListUpdate.General -> {
                    fragment.timelineViewModel.trackTimelineClick(value.title, fragment.timelineViewModel.eventId)
                    value.articleId?.let { fragment.navController.navigate(R.id.generalArticleFragment, bundleOf("articleId" to it)) }
                }
                is ListUpdate.Featured -> {
                    fragment.timelineViewModel.trackTimelineClick(value.title, fragment.timelineViewModel.eventId)
                    value.articleId?.let { fragment.navController.navigate(R.id.featuredArticleFragment, bundleOf("articleId" to it)) }
                }
                is ListUpdate.Selfie -> fragment.navController.navigate(R.id.selfieActionBottomSheetFragment, bundleOf("selfieId" to value.id))
            }
            // A shortcut opens its page.
            10 -> (value as ListShortcut).url?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            // The updates header's switch: the race updates on or off.
            11 -> fragment.setRaceUpdates(value == true)
            // The live-tracking button opens the tracking map on the race last viewed there.
            12 -> fragment.navController.navigate(
                R.id.action_global_trackingMapFragment,
                bundleOf("raceId" to (PreferenceStore.getLastViewedRace() ?: -1L)),
            )
            // An event in the header: that event's timeline.
            13 -> fragment.navController.navigate(R.id.action_open_event, bundleOf("event_id" to (value as Event).id))
            // The view is gone: the lists let go of their adapters.
            14 -> {
                fragment.binding.list.adapter = null
                fragment.binding.headerList.adapter = null
            }
            // The onboarding part to show: the intro, a screen of its own; the timeline's is its tour.
            15 -> if (value == "intro") {
                fragment.navController.navigate(R.id.onboardingFragment)
            } else {
                fragment.timelineViewModel.tourState.value = value == "timeline"
            }
            16 -> fragment.binding.liveTracking.isVisible = value == true
            17 -> fragment.binding.tourBanner.isVisible = value == true
            // The event: its name in the toolbar.
            else -> fragment.binding.eventName.text = (value as Event?)?.name
        }
    }

    private fun openParticipant(participant: Participant?) {
        participant ?: return
        fragment.navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to participant.id))
    }
}
