/*
 * Hands out API interfaces from one Retrofit client built for the base URL stored in the default
 * preferences. Every getter goes through retrofit(), which reuses the cached client while the
 * stored URL is unchanged and rebuilds it otherwise. A new setting therefore applies on the next
 * access.
 */
package network

import app.data.remote.ArticleApi
import app.data.remote.ParticipantApi
import app.data.remote.ShortcutApi
import app.data.remote.ContactApi
import app.data.remote.CountryApi
import app.data.remote.RaceApi
import app.data.remote.RankingApi
import app.data.remote.SelfieApi
import app.data.remote.SettingsApi
import app.data.remote.StartupApi
import app.data.remote.TimelineApi
import com.google.android.gms.internal.measurement.c2_2
import okhttp3.OkHttpClient
import payments.InAppPaymentsApi
import retrofit2.Retrofit
import api.WeatherKitApi
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's API client. The base URL is the setting "api_base_url" in the default preferences; signed-in
 * requests carry the stored token.
 */
object ApiClient {
    /**
     * The URL the cached Retrofit was built for, paired with it. It stays null until the first
     * access.
     */
    private var built: Pair<String, Retrofit>? = null

    private fun retrofit(): Retrofit {
        // Unset: no server configured, calls fail to connect.
        val baseUrl = c2_2.defaultPreferences.getString("api_base_url", null) ?: "http://localhost/"
        built?.takeIf { it.first == baseUrl }?.let { return it.second }
        // The token is read when each request is sent, not when the client is built.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = c2_2.q()
            val request = chain.request().newBuilder()
            // Without a token, the request carries no Authorization header.
            if (token != null) request.header("Authorization", "Bearer ${token.value}")
            chain.proceed(request.build())
        }.build()
        // Retrofit's baseUrl throws IllegalArgumentException for an unparsable URL or a path
        // without a trailing slash.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(c2_2.moshi)).build()
        built = baseUrl to retrofit
        return retrofit
    }

    /**
     * Each access creates a new proxy, and an older proxy keeps its old base URL.
     */
    val startupApi: StartupApi get() = retrofit().create(StartupApi::class.java)
    val settingsApi: SettingsApi get() = retrofit().create(SettingsApi::class.java)
    val countryApi: CountryApi get() = retrofit().create(CountryApi::class.java)
    val selfieApi: SelfieApi get() = retrofit().create(SelfieApi::class.java)
    val contactApi: ContactApi get() = retrofit().create(ContactApi::class.java)
    val articleApi: ArticleApi get() = retrofit().create(ArticleApi::class.java)
    val raceApi: RaceApi get() = retrofit().create(RaceApi::class.java)
    val rankingApi: RankingApi get() = retrofit().create(RankingApi::class.java)
    val shortcutApi: ShortcutApi get() = retrofit().create(ShortcutApi::class.java)
    val sponsorApi: app.data.remote.SponsorApi get() = retrofit().create(app.data.remote.SponsorApi::class.java)
    val timelineApi: TimelineApi get() = retrofit().create(TimelineApi::class.java)
    val inAppPaymentsApi: InAppPaymentsApi get() = retrofit().create(InAppPaymentsApi::class.java)
    val tracxPlusApi: app.data.remote.TracxPlusApi get() = retrofit().create(app.data.remote.TracxPlusApi::class.java)
    val participantApi: ParticipantApi get() = retrofit().create(ParticipantApi::class.java)
    val liveTrackingApi: app.data.remote.LiveTrackingApi get() = retrofit().create(app.data.remote.LiveTrackingApi::class.java)
    val weatherKitApi: WeatherKitApi get() = retrofit().create(WeatherKitApi::class.java)
}
