package nu.veldezo.sportid.di

import android.content.Context
import app.auth.AuthRepository
import app.auth.network.SportIdApi
import app.auth.network.SportIdAuthInterceptor
import app.auth.network.SportIdAuthenticator
import com.google.android.gms.internal.measurement.c2_2
import config.AppConfig
import nu.veldezo.shared.data.network.EnvelopedConverterFactory
import nu.veldezo.sportid.R
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The sign-in module's definitions (Ad/DispatchFunction kinds 23/24, its Moshi, "sport_id" client,
 * database and SportIdRepository, are not in the build). The base URL is the setting "sportIdUrl".
 */
fun sportIdModule(context: Context) = module {
    single {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        AppConfig(info.longVersionCode, info.versionName.orEmpty())
    }
    single(named("appName")) { context.getString(R.string.sportid_app_name) }
    single(named("sportIdUrl")) { context.getString(R.string.sportid_base_url) }
    single {
        val client = OkHttpClient.Builder()
            .addInterceptor(SportIdAuthInterceptor())
            .authenticator(SportIdAuthenticator())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(get<String>(named("sportIdUrl")))
            .client(client)
            .addConverterFactory(EnvelopedConverterFactory(c2_2.moshi))
            .addConverterFactory(MoshiConverterFactory.create(c2_2.moshi))
            .build()
        AuthRepository(retrofit.create(SportIdApi::class.java))
    }
}
