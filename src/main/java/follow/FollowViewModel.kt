package follow

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import livedata.LiveEvent
import network.ApiResult
import nu.veldezo.event_core.data.model.Participant
import repository.ParticipantsRepository
import retrofit2.HttpException

/**
 * Following participants, for the whole activity: a followed participant is unfollowed, any other followed
 * (through the graph's participants repository, which the participant screens read; MainActivity builds it).
 */
class FollowViewModel(private val repository: ParticipantsRepository) : ViewModel() {
    /** The participant whose follow the API refused for want of its pin code. */
    val pinCodeRequired = LiveEvent<Long>()

    /** [done] runs once the call succeeded. */
    fun follow(context: Context, participant: Participant, done: () -> Unit) {
        viewModelScope.launch {
            val result = if (participant.isFollowing) repository.unfollow(participant.id) else repository.follow(participant.id, null)
            // Other failures reach the participant's screens through the repository (followFailures).
            when {
                result is ApiResult.Success -> done()
                ((result as ApiResult.Failure).error as? HttpException)?.code() == 403 -> pinCodeRequired.value = participant.id
            }
        }
    }
}
