package nu.veldezo.sportid.di

import android.app.Activity
import android.app.Application
import android.content.Context
import analytics.AnalyticsTracker
import core.ChangePasswordViewModel
import core.LegalLinks
import core.SportIdStyle
import core.SportIdViewModel
import app.auth.AuthRepository
import app.auth.network.SportIdApi
import app.auth.network.SportIdAuthInterceptor
import app.auth.network.SportIdAuthenticator
import com.google.android.gms.internal.measurement.c2_2
import config.AppConfig
import nu.veldezo.shared.data.network.EnvelopedConverterFactory
import nu.veldezo.sportid.R
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.viewModel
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
    single { AnalyticsTracker() }
    // The host app's choices for the register form.
    single(named("showConsentLinks")) { true }
    single(named("isCountryMenuHidden")) { false }
    single(named("legalLinks")) { LegalLinks(null, null) }
    // An activity's customization comes with its intent; other callers get the defaults.
    factory { params ->
        (params.values.firstOrNull() as? Activity)?.intent?.getParcelableExtra("extra_customization") ?: SportIdStyle(null, null)
    }
    viewModel { ChangePasswordViewModel(context as Application, get(), get(), get(named("isCountryMenuHidden"))) }
    viewModel { SportIdViewModel(context as Application, get(), get()) }
    viewModel { passwordchange.ChangePasswordViewModel(context as Application, get(), get()) }
    viewModel { nu.veldezo.sportid.image.ImageViewModel(context as Application, get()) }
}
