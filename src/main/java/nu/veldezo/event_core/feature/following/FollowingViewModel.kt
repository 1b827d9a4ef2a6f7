package nu.veldezo.event_core.feature.following

import app.data.repository.ProfileRepository
import nu.veldezo.event_core.feature.followers.FollowersViewModel

/** The profiles the signed-in user follows, page by page. */
class FollowingViewModel(profileRepository: ProfileRepository) : FollowersViewModel(profileRepository, following = true)
