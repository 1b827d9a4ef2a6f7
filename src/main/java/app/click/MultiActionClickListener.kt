/*
 * Serves as one click handler for many screens: the integer kind picks a branch, and each branch
 * casts target and argument to the types it expects and then calls into them. A pair that does not
 * match its kind fails with ClassCastException only when the view is clicked, so each listener
 * must be built with the objects its branch reads. Most branches forward straight to a fragment,
 * holder, view model or callback. A few also track analytics, launch outside intents, toggle a
 * section's visibility or debounce a button. Every kind outside 0 to 21 falls through to the
 * read-state branch.
 */
package app.click

import analytics.AnalyticsParams
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.lambdas.LocationState
import app.lambdas.LocationStatus
import app.lambdas.LocationStatusOther
import chatcontent.CarouselContent
import entity.ChatMessageEntity
import app.data.model.QueueItem
import chathandler.ChatMessageHandler
import chatpresenter.ChatPresenter
import com.google.android.material.datepicker.MaterialDatePicker
import com.starlightideas.close.ui.chat.ChatController
import com.starlightideas.close.ui.view.LoadingButton
import com.starlightideas.close.utils.LogForCrashlyticsException
import country.ActionRetryHandler
import app.home.ExploreCallback
import exploreitems.SelectionItem
import filteroptions.FilterHolder
import filters.ActionCallbackHolder
import filters.SportFilterHolder
import links.Descriptions
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import params.EventParams
import profile.ProfileUtils
import selection.DateSelection
import session.SessionInfo
import relation.ChatMessageWithAnswers
import tracking.AnalyticsEvent

/**
 * target is usually the object that owns the action and argument its data. Kind 10 reverses this,
 * passing the location state as target and the fragment as argument.
 */
class MultiActionClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val owner = target as ChatFragment
                val item = argument as QueueItem
                (owner.chatController as ChatController).goToImageViewer(item)
            }
            1 -> {
                val owner = target as ChatFragment
                // Opens the carousel entry's own url in the chat instead of an image viewer.
                val content = argument as CarouselContent
                (owner.chatController as ChatController).openUrl(content.url)
            }
            2 -> {
                val owner = target as SurveyViewHolder
                val messageWithAnswers = argument as ChatMessageWithAnswers
                // Hands the message with its answers to the holder's survey callback.
                owner.surveyCallback.recoverSurvey(messageWithAnswers)
            }
            3 -> {
                (target as ParticipantDetailBottomSheetFragment)
                    .followParticipant(argument as Participant)
            }
            4 -> {
                val owner = target as SettingsPinCodeFragment
                // The pressed key's label must parse as an integer, because toInt throws
                // NumberFormatException otherwise. For example, a key labelled 7 adds digit 7.
                val view = argument as TextView
                owner.viewModel.addDigit(view.text.toString().toInt())
            }
            5 -> {
                val owner = target as FollowPinCodeFragment
                val view = argument as TextView
                // Same digit entry as kind 4, sent to the follow screen's pin code view model.
                owner.pinCodeViewModel.addDigit(view.text.toString().toInt())
            }
            6 -> {
                val owner = target as TrackingMapFragment
                val poi = argument as Poi
                val latLng = poi.latLng()
                // Builds a maps directions link to the point. For example, latitude 52.1 and
                // longitude 4.3 give destination=52.1,4.3.
                val destination = "${latLng.latitude},${latLng.longitude}"
                val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destination")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Starting the activity can throw when nothing handles the link. The catch turns
                // any exception into a short toast instead of a crash.
                try {
                    owner.startActivity(intent)
                } catch (_: Exception) {
                    Toast.makeText(owner.requireContext(), 2132017594, 0).show()
                }
            }
            7 -> {
                // Social links here and contact entries in kind 8 go through the same url opener
                // with the contact sheet.
                Descriptions.openUrl(target as ContactBottomSheetFragment, (argument as SocialLink).url)
            }
            8 -> {
                Descriptions.openUrl(target as ContactBottomSheetFragment, (argument as ContactInfo).url)
            }
            9 -> {
                val owner = target as EventProfileFragment
                val profile = argument as Profile
                // The profile must carry a participant, since the !! throws NullPointerException
                // otherwise.
                val participant = profile.participant!!
                ProfileUtils.navigate(
                    owner.apiClient,
                    EventParams.forParticipant(4, participant.id, participant.eventId)
                )
            }
            10 -> {
                // Unlike the other kinds, target holds the location state and argument the
                // fragment.
                val state = target as LocationState
                val owner = argument as ProfileSetupGpsFragment
                when (state) {
                    LocationStatus.LOCATION_OFF -> {
                        // With location services off, this sends the user to the system location
                        // settings screen.
                        owner.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    LocationStatus.NO_PERMISSION -> {
                        // With permission missing, this requests fine and coarse location together
                        // through the fragment's launcher.
                        owner.permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                    is LocationStatusOther -> {
                        // Any other status subtype finishes profile setup, passing whether the
                        // fragment was opened from settings.
                        owner.profileViewModel.finishSetup(owner.isFromSettings)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            11 -> {
                val owner = target as ActionCallbackHolder
                val selection = argument as DateSelection
                // visible is true when the content is currently not shown, so the next line
                // toggles it. Here 0 is View.VISIBLE and 8 is View.GONE.
                val visible = owner.dateBinding.dateContent.visibility != 0
                owner.dateBinding.dateContent.visibility = if (visible) 0 else 8
                // The icon is chosen after the toggle, so it matches the new state.
                owner.dateBinding.dateIcon.setImageResource(
                    if (owner.dateBinding.dateContent.visibility == 0) 2131231562 else 2131231591
                )
                // The selected date is reported on every click, whether the section just opened or
                // closed.
                owner.onDateSelected(selection.date)
            }
            12 -> {
                (target as ActionCallbackHolder).onDatePicked(argument as MaterialDatePicker<*>)
            }
            13 -> {
                val owner = target as SportFilterHolder
                val selection = argument as DateSelection
                // Same toggle as kind 11, applied to the sport list and its icon.
                val visible = owner.sportBinding.sportRecycler.visibility != 0
                owner.sportBinding.sportRecycler.visibility = if (visible) 0 else 8
                owner.sportBinding.sportIcon.setImageResource(
                    if (owner.sportBinding.sportRecycler.visibility == 0) 2131231562 else 2131231591
                )
                // Passes the selection's date value on to onSportSelected.
                owner.onSportSelected(selection.date)
            }
            14 -> {
                val owner = target as ActionRetryHandler
                val country = argument as CountryCount
                // Only the country field of the count is passed on.
                owner.onCountryClick(country.country)
            }
            15 -> {
                val owner = target as LoadingButton
                val nested = argument as View.OnClickListener?
                // Disable the button briefly so repeated taps are ignored
                owner.removeCallbacks(owner.resetTask)
                owner.binding.materialButton.setEnabled(false)
                owner.postDelayed(owner.resetTask, 500L)
                if (nested != null) {
                    // The wrapped listener receives the inner material button as its view, not the
                    // LoadingButton. A null listener leaves only the debounce.
                    nested.onClick(owner.binding.materialButton)
                }
            }
            16 -> {
                val owner = target as ExploreFragment
                val link = argument as SocialLink
                val viewModel = owner.viewModel
                val name = link.name
                val tracker = viewModel.analytics.tracker
                val eventId = SessionInfo.getEventId()
                // An event id of -1 is sent as null, and an empty event name is also sent as null.
                // For example, id 42 with name "" gives event_id "42" and event_name null.
                val eventIdParam = if (eventId == -1L) null else eventId.toString()
                val clientEvent = AnalyticsEvent(
                    "explore_click_social",
                    AnalyticsParams(
                        mapOf(
                            "social_name" to name,
                            "event_id" to eventIdParam,
                            "event_name" to SessionInfo.eventName.ifEmpty { null }
                        )
                    )
                )
                // The click is tracked before the link is opened.
                tracker.track(clientEvent)
                Descriptions.openUrl(owner, link.url)
            }
            17 -> {
                val owner = target as ExploreCallback
                val argumentValue = argument as SelectionItem
                // Forwards the item's payload straight into the callback.
                owner.invoke(argumentValue.payload())
            }
            18 -> {
                val owner = target as FilterHolder
                val option = argument as FilterOption
                // Kinds 18 and 19 both select the option by its key with a null second argument.
                owner.onOptionSelected(option.key, null)
            }
            19 -> {
                val owner = target as FilterHolder
                val option = argument as FilterOption
                owner.onOptionSelected(option.key, null)
            }
            20 -> {
                val owner = target as RouteMapFragment
                val poi = argument as Poi
                val latLng = poi.latLng()
                val destination = "${latLng.latitude},${latLng.longitude}"
                // Same directions link and fallback toast as kind 6, launched from the route map
                // fragment.
                val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destination")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    owner.startActivity(intent)
                } catch (_: Exception) {
                    Toast.makeText(owner.requireContext(), 2132017594, 0).show()
                }
            }
            21 -> {
                val owner = target as ChatMessageHandler
                val arg = argument as ChatMessageEntity
                val chatFragment = owner.chatViewModel.chatController
                // The view model's chatController may be null. Then nothing opens, and a
                // LogForCrashlyticsException is only constructed with the message.
                if (chatFragment != null) {
                    chatFragment.openUrl(arg)
                } else {
                    LogForCrashlyticsException("Open url not possible. ChatFragment == null", null)
                }
            }
            else -> {
                // Every kind outside 0 to 21 reaches this branch, negative ones included.
                val owner = target as ChatPresenter
                val uuid = argument as String
                // Flips the stored read state: false becomes true, while true or a missing entry
                // becomes false.
                owner.messageReadStates[uuid] = if (owner.messageReadStates[uuid] == false) true else false
                // The chat view is then asked to redraw that message, if it can.
                owner.chatView.notifyMessageChangedIfPossible(uuid)
            }
        }
    }
}
