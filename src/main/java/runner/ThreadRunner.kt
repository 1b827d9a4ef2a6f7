package runner

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ThreadRunner(
    val participantsRepository: ParticipantsRepository,
    val moshi: Moshi,
) : ViewModel()
