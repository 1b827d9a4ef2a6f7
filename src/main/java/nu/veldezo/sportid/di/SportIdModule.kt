package nu.veldezo.sportid.di

import Ad.DispatchFunction
import android.app.Activity
import android.app.Application
import android.content.Context
import analytics.AnalyticsTracker
import core.ChangePasswordViewModel
import core.LegalLinks
import core.SportIdStyle
import core.SportIdViewModel
import config.AppConfig
import nu.veldezo.sportid.R
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The sign-in module's definitions (with Ad/DispatchFunction kinds 23/24: its Moshi, "sport_id" client,
 * database and SportIdRepository). The base URL is the setting "sportIdUrl".
 */
fun sportIdModule(context: Context) = module {
    single {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        AppConfig(info.longVersionCode, info.versionName.orEmpty())
    }
    single(named("appName")) { context.getString(R.string.sportid_app_name) }
    single(named("sportIdUrl")) { context.getString(R.string.sportid_base_url) }
    // The "sport_id" Moshi and Retrofit client, the database and the repository on that client.
    DispatchFunction(23).invoke(this)
    DispatchFunction(24).invoke(this)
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
