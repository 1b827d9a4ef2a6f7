package app.event

import app.callbacks.CallbackDispatcher
import app.channels.ChannelCallback
import app.logging.Logger
import app.prefs.PreferenceStore
import app.editor.put as putPair
import com.google.firebase.messaging.FirebaseMessaging
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile

/**
 * Close Channel SDK callback. Mode 0 receives the registered Close user id,
 * any other mode receives the list of channels of that user.
 */
class CloseRegistrationHandler(
    val viewModel: EventViewModel,
    val event: Event,
    val profile: Profile,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null or non-String value throws here before anything is logged or stored.
                val closeUserId = p1 as String
                Logger.log("Close Channel SDK register user with id:$closeUserId")
                val application = viewModel.application
                // The channel lookup reports back to a new handler in mode 1, so its result
                // reaches the else branch below.
                CloseChannelController.getInstance(application)
                    .getChannels(CloseRegistrationHandler(viewModel, event, profile, 1), viewModel.openedEventsCache)
                val closeChannelController = CloseChannelController.getInstance(application)
                // FirebaseMessaging throws IllegalStateException when Firebase is not initialised.
                // Registration still continues and the flag below is still written.
                try {
                    FirebaseMessaging.getInstance().token.addOnSuccessListener(CallbackDispatcher(15, viewModel, closeChannelController))
                } catch (e: IllegalStateException) {
                    Logger.logException(e)
                    Logger.log("Please setup firebase first, before you can register push")
                }
                val editor = PreferenceStore.defaultPreferences.edit()
                editor.putPair("has_registered_close_user" to true)
                editor.apply()
            }
            else -> {
                // A null or non-List value throws here.
                val channels = p1 as List<*>
                // Only add the event channel when the user has no channels yet
                if (channels.isEmpty()) {
                    val closeChannelController = CloseChannelController.getInstance(viewModel.application)
                    val channelCallback = ChannelCallback(12, viewModel, profile)
                    val closeChannelId = event.closeChannelKey
                    closeChannelController.addChannel(closeChannelId ?: "", channelCallback, viewModel.openedEventsCache)
                }
            }
        }
    }
}
