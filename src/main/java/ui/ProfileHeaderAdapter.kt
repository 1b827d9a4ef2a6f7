package ui

import androidx.fragment.app.Fragment
import nu.veldezo.event_core.data.model.Participant

/** The timeline's profile header: the user's participant, shown when the profile feature is on. */
class ProfileHeaderAdapter(
    val fragment: Fragment,
    val enabled: Boolean,
    val onClick: (Any?) -> Unit,
    val onSignIn: () -> Unit,
    val onSettings: () -> Unit,
) {
    var participant: Participant? = null
}
