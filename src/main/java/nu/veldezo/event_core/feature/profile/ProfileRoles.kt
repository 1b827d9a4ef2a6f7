package nu.veldezo.event_core.feature.profile

import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ProfileRole

/** The label of a profile role, as the profile screens show it. */
fun ProfileRole.label(): Int = when (this) {
    ProfileRole.PARTICIPANT -> R.string.profile_role_participant
    ProfileRole.SUPPORTER -> R.string.profile_role_supporter
    ProfileRole.VOLUNTEER -> R.string.profile_role_volunteer
}
