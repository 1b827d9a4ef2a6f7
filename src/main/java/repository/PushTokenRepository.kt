package repository

import app.data.remote.PushTokenBody
import com.google.android.gms.internal.measurement.c2_2
import network.ApiClient
import network.ApiResult
import network.ApiResults

/** Sends the device's push token to the API; an empty token is not sent. */
class PushTokenRepository {
    suspend fun register(token: String): ApiResult<Unit> {
        if (token.isEmpty()) return ApiResult.Failure(IllegalArgumentException("no push token"))
        return ApiResults.safeCall {
            ApiClient.startupApi.registerPushToken(PushTokenBody(token, c2_2.f.getString("unique_identifier", null)))
        }
    }
}
