package app.data.remote

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.StartupState
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import nu.veldezo.event_core.data.model.NotificationPage
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection

/** The app's API calls made while the app opens. */
interface StartupApi {
    /** What to open on; without an event id (or with an unknown one) the event list. */
    @GET("v1/startup")
    suspend fun getStartupState(@Query("event_id") eventId: Long?): StartupState

    @GET("v1/events/{id}")
    suspend fun getEvent(@Path("id") id: Long): Event

    /** The signed-in user's participant in the event. */
    @GET("v1/events/{id}/participant")
    suspend fun getParticipant(@Path("id") eventId: Long): Participant

    @GET("v1/events/{id}/notifications")
    suspend fun getNotifications(@Path("id") eventId: Long): List<Map<String, Any?>>

    /** A page of the event's notifications (the notifications screen). */
    @GET("v1/events/{id}/notifications")
    suspend fun getNotificationPage(@Path("id") eventId: Long, @Query("page") page: Int): NotificationPage

    /** The page at [url] (a page's pagination link). */
    @GET
    suspend fun getNotificationPage(@Url url: String): NotificationPage

    @GET("v1/profile")
    suspend fun getProfile(): Profile

    /** The first page of the profiles that follow the user. */
    @GET("v1/profile/followers")
    suspend fun getFollowers(): PagedCollection<Follower>

    /** The first page of the profiles the user follows. */
    @GET("v1/profile/following")
    suspend fun getFollowing(): PagedCollection<Follower>

    /** The page of profiles at [url] (a page's pagination link). */
    @GET
    suspend fun getProfilesPage(@Url url: String): PagedCollection<Follower>

    @PUT("v1/profile")
    suspend fun putProfile(@Body profile: Profile): Profile

    /** Sends the profile's photo (the image's bytes). */
    @POST("v1/profile/photo")
    suspend fun uploadPhoto(@Body image: okhttp3.RequestBody): Profile

    /** Changes only the given fields of the profile. */
    @PATCH("v1/profile")
    suspend fun updateProfile(@Body fields: Map<String, @JvmSuppressWildcards Any?>): Profile

    /** The signed-in profile's QR code in the event and the participant it stands for. */
    @GET("v1/events/{id}/profile/qr-code")
    suspend fun getEventProfileQrCode(@Path("id") eventId: Long): nu.veldezo.event_core.data.remote.response.EventProfileQrCodeResponse

    /** Sends the photo of the signed-in user [userId]'s profile. */
    @POST("v1/users/{id}/profile/photo")
    suspend fun uploadPhotoFor(@Body image: okhttp3.RequestBody, @Path("id") userId: Long): Profile

    /** Changes only the given fields of the signed-in user [userId]'s profile. */
    @PATCH("v1/users/{id}/profile")
    suspend fun updateProfileFor(@Body fields: Map<String, @JvmSuppressWildcards Any?>, @Path("id") userId: Long): Profile

    @POST("v1/push-token")
    suspend fun registerPushToken(@Body body: PushTokenBody)

    @POST("v1/sync")
    suspend fun sync(@Body body: SyncBody)
}

data class PushTokenBody(val token: String, val uniqueIdentifier: String?)

data class SyncBody(val eventId: Long?, val force: Boolean)
