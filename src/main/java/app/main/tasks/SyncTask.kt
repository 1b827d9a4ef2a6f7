/*
 * Runs one sync step chosen by kind. Kind 0 posts the event's participant to the view model's
 * refreshMutable, taking it from getParticipant or else fetching it, and any other kind syncs
 * notifications for the event.
 */
package app.main.tasks

import api.dataOrNull

class SyncTask (
    private val kind: Int,
    private val viewModel: StartupViewModel,
    private val eventId: Long
) {

    suspend fun run() {
        when (this.kind) {
            0 -> viewModel.participantsRepository.run {
                getParticipant(eventId)?.also {
                    viewModel.refreshMutable.value = it
                } ?:  fetchParticipant(eventId).dataOrNull()?.also {
                    viewModel.refreshMutable.value = it
                }
            }
            else -> viewModel.notificationsRepository.sync(eventId).dataOrNull()
        }

    }

}
