package transforms

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.event.EventViewModel

/** Kind 29: for each timeline, the participants followed in it. */
class TimelineTransform(val kind: Int, val viewModel: EventViewModel) : (Any?) -> LiveData<*> {
    override fun invoke(value: Any?): LiveData<*> = viewModel.participantsRepository.participantsFlow().asLiveData()
}
