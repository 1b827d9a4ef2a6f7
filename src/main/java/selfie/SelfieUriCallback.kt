/*
 * Handles a value by kind for SelfieViewModel: 0 turns a participant id into the repository's
 * participant flow, 1 pushes a uri into the share source and any other kind pushes it into the
 * upload source.
 */
package selfie

import android.net.Uri
import androidx.lifecycle.e0_2

class SelfieUriCallback(private val viewModel: SelfieViewModel, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val id = value as Long?
                return e0_2.b(viewModel.participantsRepository.getParticipantFlow(id?.toLong() ?: -1L))
            }
            1 -> {
                val uri = value as Uri
                viewModel.shareUriSource.k(uri)
            }
            else -> {
                val uri = value as Uri
                viewModel.uploadUriSource.k(uri)
            }
        }
        return Unit
    }
}
