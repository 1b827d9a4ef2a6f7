/*
 * Answers an OkHttp 401 by refreshing the stored token, at most once per 5000 ms, then retrying
 * with the newer bearer token. authenticate refreshes only when the failed request's token equals
 * the one from c2_2.q(); refreshToken reads the token JSON from preferences, calls
 * AuthRepository.refreshToken and writes the new token back, or passes failures to
 * handleRefreshFailure. @Synchronized serialises calls that share the flag and timestamp.
 */
package app.auth.network

import androidx.core.content.edit
import app.auth.AuthRepository
import appstate.ActivityTracker
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.runBlocking
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.editor.put
import vl.a_2
import java.util.concurrent.atomic.AtomicBoolean

internal class SportIdAuthenticator : Authenticator, KoinComponent {
    // deferred dependencies
    private val apiService: AuthRepository by inject()
    private val refreshing = AtomicBoolean(false)
    /**
     * Stamped in finally after every refresh attempt; starting at 0 lets the first 401 pass the
     * 5000 ms check.
     */
    private var lastRefreshTime = 0L

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val startTime = System.currentTimeMillis()
        val originalRequest = response.request
        // Returning null tells OkHttp not to retry, so the caller receives the original 401 when
        // c2_2.t() is false.
        if (!c2_2.t()) {
            a_2.a.c("AUTHENTICATOR: Not logged in with SportID")
            return null
        }

        // A header "Bearer abc123" yields "abc123"; with no Authorization header it is null, so no
        // refresh runs but a stored token is still retried.
        val originalToken = originalRequest.header("Authorization")
            ?.substringAfter("Bearer")
            ?.trim()

        val currentToken = c2_2.q()?.value

        a_2.a.c("AUTHENTICATOR: Auth needed for ${originalRequest.url}")

        // Only attempt refresh if the token matches and we haven't tried recently
        val shouldRefresh = originalToken != null &&
                originalToken == currentToken &&
                System.currentTimeMillis() - lastRefreshTime > 5000 &&
                !refreshing.get()

        if (shouldRefresh) {
            a_2.a.c("AUTHENTICATOR: Starting token refresh (cold start may add ~1-3s delay)")
            // Example: last attempt ended at 10000 ms, so a 401 at 14000 ms (gap 4000) skips
            // refresh, while one at 15001 ms runs it.
            refreshToken()
        } else {
            val reason = when {
                originalToken == null -> "no original token"
                originalToken != currentToken -> "token mismatch"
                System.currentTimeMillis() - lastRefreshTime <= 5000 || refreshing.get() -> "recent refresh attempted"
                else -> "unknown"
            }
            a_2.a.c("AUTHENTICATOR: Skipping refresh - $reason")
        }

        // The stored token is read again below because refreshToken may have saved a new one
        // during this call.
        val builder = originalRequest.newBuilder()

        // Get the potentially new token after refresh attempt
        val newToken = c2_2.q()
        // With no stored token, or the same token the request already sent, the 401 is passed on.
        if (newToken == null || newToken.value == originalToken) return null
        // header() replaces the old Authorization value instead of appending a second one as
        // addHeader would.
        builder.header("Authorization", "Bearer ${newToken.value}")

        val totalTime = System.currentTimeMillis() - startTime
        a_2.a.c("AUTHENTICATOR: Total auth time: ${totalTime}ms")

        // A request is returned only when the stored token differs from the one the request sent.
        return builder.build()
    }

    /**
     * Runs the refresh call synchronously on the calling thread and decides from the outcome
     * whether to keep the old token or log out.
     */
    private fun refreshToken() {
        // Prevent concurrent refresh attempts
        if (!refreshing.compareAndSet(false, true)) {
            a_2.a.c("AUTHENTICATOR: Refresh already in progress, skipping")
            return
        }

        val refreshStartTime = System.currentTimeMillis()
        try {
            val pref = c2_2.defaultPreferences
            // The token is kept as JSON under key "token"; if it is absent nothing is sent, yet
            // finally still stamps lastRefreshTime.
            val currentToken = pref.getString("token", null)
                ?.let { c2_2.moshi.adapter(AuthToken::class.java).fromJson(it) }

            if (currentToken != null) {
                a_2.a.c("AUTHENTICATOR: Making refresh token API call...")

                val response = apiService.refreshToken(currentToken)
                val responseCode = response.code()
                val refreshTime = System.currentTimeMillis() - refreshStartTime

                if (response.isSuccessful) {
                    val newToken = response.body()?.token
                    if (newToken != null) {
                        // commit = true writes synchronously before returning instead of queueing
                        // the write as apply() would.
                        pref.edit(commit = true) {
                            put(
                                "token" to
                                c2_2.moshi.adapter(AuthToken::class.java).nullSafe().toJson(newToken)
                            )
                        }
                        a_2.a.c("AUTHENTICATOR: Refresh succeeded in ${refreshTime}ms")
                    } else {
                        a_2.a.j("AUTHENTICATOR: Refresh returned null token after ${refreshTime}ms")
                        handleRefreshFailure("null token received")
                    }
                } else {
                    // A 401, or any other code outside 500..599 such as 403, leads to logout; a
                    // 5xx leaves the stored token for a later attempt.
                    when (responseCode) {
                        401 -> {
                            a_2.a.j("AUTHENTICATOR: Token refresh unauthorized (401) after ${refreshTime}ms - logging out")
                            handleRefreshFailure("unauthorized")
                        }
                        in 500..599 -> {
                            a_2.a.j("AUTHENTICATOR: Server error ($responseCode) during refresh after ${refreshTime}ms - keeping old token")
                            // Don't invalidate token for server errors
                        }
                        else -> {
                            a_2.a.j("AUTHENTICATOR: Refresh failed with code $responseCode after ${refreshTime}ms")
                            handleRefreshFailure("HTTP $responseCode")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val refreshTime = System.currentTimeMillis() - refreshStartTime
            a_2.a.e(e, "AUTHENTICATOR: Token refresh exception after ${refreshTime}ms")

            // Example: a timeout surfacing after 12000 ms triggers logout, while a failure after
            // 300 ms keeps the token.
            if (refreshTime > 10000) { // Only logout after like 10 seconds
                handleRefreshFailure("exception: ${e.message}")
            }
        } finally {
            // Runs on every path out of the try block, including exceptions, so the flag is
            // cleared and a 401 within the next 5000 ms skips refresh.
            lastRefreshTime = System.currentTimeMillis()
            refreshing.set(false)
        }
    }

    /**
     * runBlocking holds the calling thread until logout(false) finishes; with no mainActivity
     * nothing runs, and exceptions are caught so authenticate carries on.
     */
    private fun handleRefreshFailure(reason: String) {
        a_2.a.j("AUTHENTICATOR: Handling refresh failure: $reason")
        // Logout user on refresh failure
        try {
            runBlocking {
                ActivityTracker.mainActivity?.let { it.viewModel.logout(false) }
            }
        } catch (e: Exception) {
            a_2.a.e(e, "AUTHENTICATOR: Failed to logout after refresh failure")
        }
    }
}
