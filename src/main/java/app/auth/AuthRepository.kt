package app.auth

import app.auth.network.SportIdApi
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import retrofit2.Response

/** SportID account calls and what they keep: the API, the signed-in user and the token. */
class AuthRepository(@JvmField val api: SportIdApi) {
    /** Blocking renewal of [token] (called from OkHttp's authenticator thread). */
    fun refreshToken(token: AuthToken): Response<UserToken> =
        api.refreshToken(mapOf("token" to token.value, "refresh_token" to token.refreshToken.orEmpty())).execute()

    fun saveUser(user: User) {
        c2_2.defaultPreferences.edit().putString("user", c2_2.moshi.adapter(User::class.java).toJson(user)).apply()
    }

    /** Signs in: stores the token as JSON under "token". */
    fun saveToken(token: AuthToken) {
        c2_2.defaultPreferences.edit().putString("token", c2_2.moshi.adapter(AuthToken::class.java).toJson(token)).commit()
    }
}

/** The same repository, as the request continuations name it. */
typealias AuthService = AuthRepository
