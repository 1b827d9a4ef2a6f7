package Sg

import Vf.CompiledCall
import app.data.repository.ContactRepository
import kotlin.coroutines.Continuation

/** The refresh that uh.RefreshViewModel waits for: the event's contact info fetched again (ContactRepository.refresh), in compiled form. */
object RefreshRepository {
    @JvmStatic
    fun refresh(repository: ContactRepository, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { repository.refresh() }
}
