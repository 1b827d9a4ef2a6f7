/*
 * Adds JSON Accept, device language, app version and OS headers to each request passing through
 * it, plus a bearer Authorization header when a token is found. Header names are built from the
 * appName string Koin provides; for appName "Foo" they read X-Foo-Version-Code, X-Foo-Version-Name
 * and X-Foo-Operating-System.
 */
package app.auth.network

import android.os.Build
import com.google.android.gms.internal.measurement.c2_2
import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.util.Locale

internal class SportIdAuthInterceptor : Interceptor, KoinComponent {
    // deferred dependencies
    val appConfig: Lazy<AppConfig> = inject()
    private val appName: String by lazy { get<String>(named("appName")) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Language", Locale.getDefault().language)
            .addHeader("X-" + appName + "-Version-Code", appConfig.value.VERSION_CODE.toString())
            .addHeader("X-" + appName + "-Version-Name", appConfig.value.VERSION_NAME)
            .addHeader("X-" + appName + "-Operating-System", "Android (API level ${Build.VERSION.SDK_INT})")

        // The value from c2_2.q() wins; only when it is null is the saved unique_identifier string
        // used, and with neither no Authorization header is sent.
        c2_2.q()?.let { newRequest.addHeader("Authorization", "Bearer ${it.value}") }
            ?: run {
                c2_2.f.getString("unique_identifier", null)
                    ?.let { newRequest.addHeader("Authorization", "Bearer $it") }
            }

        return chain.proceed(newRequest.build())
    }
}
