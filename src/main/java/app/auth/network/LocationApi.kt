/*
 * Retrofit interface with one multipart POST that sends image bytes for the location id in the
 * path; the part name also sets the filename image.jpg.
 */
package app.auth.network

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.Location
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface LocationApi {
    @POST("v1/locations/{id}/update")
    @Multipart
    @Enveloped
    suspend fun updateLocationImage(@Path("id") id: Long, @Part(value = "image\"; filename=\"image.jpg\"") image: RequestBody): Location

}
