package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.local.ProfileStore
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import network.ApiResult
import network.ApiResults
import app.prefs.PreferenceStore
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.remote.response.EventProfileQrCodeResponse

/** The signed-in user's profile: fetched from the API and kept in [profile] and in the database's [store]. */
class ProfileRepository(private val store: ProfileStore? = null) {
    private val profileMutable = MutableLiveData<Profile?>(null)
    val profile: LiveData<Profile?> = profileMutable

    /** Fetches the profile and stores it; a failure leaves the kept one, else the stored one. */
    suspend fun refresh(): ApiResult<Profile> =
        ApiResults.safeCall { ApiClient.startupApi.getProfile() }.also {
            if (it is ApiResult.Success) {
                profileMutable.postValue(it.data)
                store?.insert(it.data)
            } else if (profileMutable.value == null) {
                store?.getProfile()?.let(profileMutable::postValue)
            }
        }

    /** Sends the kept profile to the API and keeps its answer; without one, fetches it. */
    suspend fun syncProfile(): ApiResult<Profile> {
        val profile = profileMutable.value ?: return refresh()
        return ApiResults.safeCall { ApiClient.startupApi.putProfile(profile) }.also {
            if (it is ApiResult.Success) profileMutable.postValue(it.data)
        }
    }

    /** Changes the given fields of the profile (the API's keys) and keeps the answer. */
    suspend fun updateProfile(fields: Map<String, Any?>): ApiResult<Profile> =
        ApiResults.safeCall { ApiClient.startupApi.updateProfile(fields) }.also {
            if (it is ApiResult.Success) profileMutable.postValue(it.data)
        }

    /** The profile's newsletter (updates by mail). */
    suspend fun setUpdatesEnabled(enabled: Boolean): ApiResult<Profile> = updateProfile(mapOf("newsletter" to enabled))

    /** Sends the profile's photo and keeps the API's answer. */
    suspend fun uploadPhoto(image: ByteArray): ApiResult<Profile> =
        ApiResults.safeCall { ApiClient.startupApi.uploadPhoto(image.toRequestBody("image/*".toMediaType())) }.also {
            if (it is ApiResult.Success) profileMutable.postValue(it.data)
        }

    /** A page of the user's followers ([url]: a page's next link; null: the first page), or the failure. */
    suspend fun getFollowers(url: String? = null) =
        ApiResults.safeCall { url?.let { ApiClient.startupApi.getProfilesPage(it) } ?: ApiClient.startupApi.getFollowers() }

    /** A page of the profiles the user follows ([url]: a page's next link; null: the first page), or the failure. */
    suspend fun getFollowing(url: String? = null) =
        ApiResults.safeCall { url?.let { ApiClient.startupApi.getProfilesPage(it) } ?: ApiClient.startupApi.getFollowing() }

    /** The profile's QR code in the selected event (the profile screen's first item). */
    suspend fun getEventProfileQrCode(): ApiResult<EventProfileQrCodeResponse> =
        ApiResults.safeCall { ApiClient.startupApi.getEventProfileQrCode(PreferenceStore.getSelectedEventId() ?: -1L) }

    /** The profile API (app.auth.RequestContinuation cases 4 and 5 call it directly). */
    val api: app.data.remote.StartupApi get() = ApiClient.startupApi

    /** Keeps [profile] as the user's profile when [keep]. */
    fun saveProfile(profile: Profile, keep: Boolean) {
        if (keep) profileMutable.postValue(profile)
    }

    fun getProfile(): Profile? = profileMutable.value

    /** Forgets the signed-in user's profile, kept and stored (the session ended). */
    suspend fun clear() {
        profileMutable.postValue(null)
        store?.clear()
    }

    /** The profile as LiveData (null until fetched). */
    fun observeProfile(): LiveData<Profile?> = profile
}
