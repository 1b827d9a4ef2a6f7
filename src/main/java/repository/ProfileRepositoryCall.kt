package repository

import app.data.repository.ProfileRepository
import network.ApiResult

/** The profile repository's request block (R8-merged; [kind] 1: the profile's QR code in the event), its failure thrown. */
class ProfileRepositoryCall(val repository: ProfileRepository, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (val result = repository.getEventProfileQrCode()) {
        is ApiResult.Success -> result.data
        is ApiResult.Failure -> throw result.error
    }
}
