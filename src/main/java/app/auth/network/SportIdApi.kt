/*
 * Retrofit interface for register, login, logout, token refresh, user update and password reset
 * calls; every method except refreshToken is a suspend function. @JvmSuppressWildcards keeps
 * Map<String, Any> bodies free of Java wildcards, which Retrofit rejects in parameter types.
 */
package app.auth.network

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * API client class for all calls to SportID
 */
@JvmSuppressWildcards
interface SportIdApi {
    // authentication
    @POST("v2/auth/register")
    suspend fun register(@Body body: Map<String, Any>): UserToken

    @POST("v2/auth/login")
    suspend fun login(@Body body: Map<String, Any>): UserToken

    @POST("v2/auth/email/resend")
    @Enveloped
    suspend fun resendVerificationEmail(@Body body: Map<String, Any>): User

    @POST("v2/auth/logout")
    suspend fun logout(@Body body: Map<String, Any>)

    /**
     * Returns a Call instead of suspending, so it can be executed outside a coroutine.
     */
    @POST("v1/token/refresh")
    fun refreshToken(@Body body: Map<String, Any>): Call<UserToken>

    // user

    @POST("v1/user/update")
    @Enveloped
    suspend fun updateUser(@Body body: Map<String, Any>): User

    /**
     * Response<User> exposes the status and error body rather than throwing on non-2xx as
     * updateUser does.
     */
    @POST("v1/user/update")
    @Enveloped
    suspend fun updateUserEnveloped(@Body body: Map<String, Any>): Response<User>

    @POST("v1/user/update")
    @Multipart
    @Enveloped
    suspend fun updateAvatar(@Part(value = "avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody): Response<User>

    // forgot password

    @POST("v1/forgot-password/request")
    suspend fun requestPasswordReset(@Body body: Map<String, Any>)
}
