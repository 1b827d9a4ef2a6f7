package mapper

import nu.veldezo.event_core.data.model.Profile

/** Mappers over the signed-in user's profile; kind 15 is the profile as the participant sheet's "this is me" button reads it. */
class ProfileMappers(val kind: Int) : (Profile?) -> Profile? {
    override fun invoke(profile: Profile?): Profile? = profile
}
