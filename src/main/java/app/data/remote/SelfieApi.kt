package app.data.remote

import retrofit2.http.DELETE
import retrofit2.http.Path

/** The selfies API: removing one of the user's selfies. */
interface SelfieApi {
    @DELETE("v1/selfies/{selfieId}")
    suspend fun deleteSelfie(@Path("selfieId") selfieId: Long)
}
