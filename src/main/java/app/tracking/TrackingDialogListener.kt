package app.tracking

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The tracking map's dialog buttons; kind 2: the location permission was refused for good, so the app's settings are opened;
 * kind 3: the live shuffle confirmed, a participant of the race picked at random is followed; kind 5: stopping the own GPS
 * session confirmed (TrackingActionHandler kind 2's dialog), it is stopped and the map's location updates with it.
 */
class TrackingDialogListener(val fragment: TrackingMapFragment, val i: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (i) {
            2 -> with(fragment) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
            }

            3 -> with(fragment.trackingViewModel) {
                @Suppress("UNCHECKED_CAST")
                (participantsLive.value as List<LivePassing>?)?.randomOrNull()?.let { focusParticipant(it.participantId) }
            }

            5 -> TrackingViewFactory(fragment, 4).invoke()
        }
    }
}

/** The tracking map's dialog buttons under the name TrackingActionHandler (kind 2) builds them by. */
typealias TrackingDialogClickListener = TrackingDialogListener
