/*
 * Creates view models through one ViewModelProvider.Factory whose behaviour is selected by kind,
 * with initializers holding a different object for each kind. Kind 0 builds a fresh ComponentImpl
 * from the stored factory and the request's saved state. It then maps class names to providers
 * and, for the requested class, picks a provider, uses a creation callback or throws. Kind 1
 * builds a RetainedComponentViewModel from the host activity's application component and the
 * request's extras. Any other kind, including the one set by the secondary constructor, hands the
 * request to a factory built from the initializer array.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import nu.veldezo.event_core.feature.main.MainActivity as HostActivity
import maps.ObjectPoolFactory as MapBuilder
import app.context.ContextLookup
import app.di.ApplicationComponent
import app.di.ComponentImpl
import app.di.ProviderHolder
import entry.EntryPointLookup as EntryPointAccessor
import injection.ComponentFactory as ProviderHolderFactory
import app.inject.InstanceProvider
import app.retained.RetainedComponentEntryPoint
import app.retained.RetainedComponentViewModel
import app.state.ExtrasHolder
import app.util.DialogUtils
import com.google.common.collect.ImmutableMap
import com.google.common.collect.s_2
import java.io.Closeable

/**
 * The cast of initializers depends on kind: kind 0 casts it to ProviderHolderFactory, kind 1 to
 * HostActivity, and any other kind to an Array of ViewModelInitializer, so a mismatched pair fails
 * with ClassCastException only when create runs.
 */
class ViewModelFactory(
    val kind: Int,
    val initializers: Any,
) : ViewModelProvider.Factory {

    /**
     * Fixes kind to 2, which falls into the else branch of create, so the array is always read as
     * initializers there.
     */
    constructor(
        initializers: Array<ViewModelInitializer<*>>,
    ) : this(2, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        when (kind) {
            // Each call builds its own ComponentImpl and MapBuilder, so nothing from one creation
            // is reused by the next.
            0 -> {
                // The guard is captured by the closeable added at the end, so its check runs when
                // this view model is cleared.
                val guard = MainThreadGuard()
                val factory = initializers as ProviderHolderFactory
                // The SavedStateHandle comes from this request's extras and is handed to the new
                // ComponentImpl together with the application component and provider holder stored
                // in the factory.
                val savedStateHandle = extras.createSavedStateHandle()
                val providerHolder = ComponentImpl(
                    factory.applicationComponent as ApplicationComponent,
                    factory.componentImpl as ProviderHolder,
                    savedStateHandle,
                )
                // The entry point looked up for the new component is cast back to ComponentImpl so
                // its provider fields can be read below.
                val holder = EntryPointAccessor.get(ViewModelEntryPoint::class.java, providerHolder)
                        as ViewModelEntryPoint as ComponentImpl
                s_2.c(72, "expectedSize")
                // View model providers keyed by view model class name
                val builder = MapBuilder(72)
                // These 72 put calls match the 72 given to s_2.c and to the MapBuilder above, so
                // adding or removing an entry changes that count. Keys are full class names as
                // Class.name returns them; for example, app.home.HomeViewModel selects
                // provider_rh_y.
                builder.put("article.bottomsheet.ArticleBottomSheetViewModel", holder.provider_Zg_f)
                builder.put("circuitbreaker.CircuitBreakerViewModel", holder.provider_ch_e)
                builder.put("notification.JsonConverterFactory", holder.provider_Rh_j)
                builder.put("intro.OnboardingViewModelFactory", holder.provider_Vh_i)
                builder.put("notification.NotificationState", holder.provider_Rh_r)
                builder.put("profile.ProfileViewModelFactory", holder.provider_Sh_s)
                builder.put("contact.ContactInfoLoader", holder.provider_dh_c)
                builder.put("country.CountryLoader", holder.provider_eh_f)
                builder.put("ui.elevation.ParticipantLookupState", holder.provider_Yi_k)
                builder.put("emptystate.EmptyStateProvider", holder.provider_gh_g)
                builder.put("search.SearchRepository", holder.provider_hh_p)
                builder.put("article.ArticleLoader", holder.provider_jh_i)
                builder.put("articlelist.ArticleListViewModel", holder.provider_ih_n)
                builder.put("app.event.lambdas.EventListViewModel", holder.provider_lh_l)
                builder.put("events.EventsLoader", holder.provider_mh_n)
                builder.put("app.home.HomeViewModel", holder.provider_rh_y)
                builder.put("participants.ParticipantLoadState", holder.provider_Oh_i)
                builder.put("sync.SyncHandler", holder.provider_Ph_h)
                builder.put("crash.CrashLogger", holder.provider_th_f)
                builder.put("cache.ParticipantCache", holder.provider_uh_h)
                builder.put("app.tracking.ParticipantViewModel", holder.provider_Zi_t)
                builder.put("app.main.tasks.StartupViewModel", holder.provider_yh_u)
                builder.put("nu.veldezo.event_core.feature.share_result.ShareResultViewModel", holder.provider_zh_j)
                builder.put("app.coroutines.CoroutineDataSource", holder.provider_Ah_s)
                builder.put("preferences.SettingsViewModel", holder.provider_Eh_l)
                builder.put("createprofile.CreateProfileState", holder.provider_Dh_c)
                builder.put("helper.CoroutineHelper", holder.provider_Fh_f)
                builder.put("app.event.participant.ParticipantViewModel", holder.provider_Gh_T)
                builder.put("app.ui2.MoshiViewModel", holder.provider_hi_f)
                builder.put("app.lambdas.HandleLambda", holder.provider_ji_s)
                builder.put("app.lambdas.ProfileLambda", holder.provider_ji_F)
                builder.put("app.lambdas.SimpleLambda", holder.provider_ji_S)
                builder.put("app.lambdas.ProfileStateLambda", holder.provider_ji_b0)
                builder.put("app.lambdas.ClipboardHelper", holder.provider_ji_j0)
                builder.put("app.lambdas.LocaleManager", holder.provider_ji_p0)
                builder.put("app.lambdas.GpsViewModel", holder.provider_ji_y0)
                builder.put("update.UpdateChecker", holder.provider_ki_o)
                builder.put("push.PushMessageHandler", holder.provider_fi_G)
                builder.put("navigation.NavigationHelper", holder.provider_mi_i)
                builder.put("racesync.RaceSyncHandler", holder.provider_aj_k)
                builder.put("timeline.TimelineRepository", holder.provider_pi_g)
                builder.put("results.ResultHandler", holder.provider_qi_j)
                builder.put("dranetro.TracxPlusViewModel", holder.provider_ci_i)
                builder.put("timer.SimpleTimer", holder.provider_Yh_l)
                builder.put("auth.AuthFlowController", holder.provider_Wh_I)
                builder.put("app.filters.FilterViewModel", holder.provider_si_i)
                builder.put("ranking.RankingViewModel", holder.provider_ri_A)
                builder.put("nu.veldezo.event_core.feature.route.RouteMapViewModel", holder.provider_vi_u)
                builder.put("content.ContentLoader", holder.provider_wi_g)
                builder.put("runner.ThreadRunner", holder.provider_oi_d)
                builder.put("feed.ContentHandler", holder.provider_qh_h)
                builder.put("participants.ThemeRepositoryProvider", holder.provider_Oh_E)
                builder.put("ranking.ReviewDialogFactory", holder.provider_ri_L)
                builder.put("upload.SelfieUploader", holder.provider_yi_i)
                builder.put("selfie.SelfieViewModel", holder.provider_xi_t)
                builder.put("settings.appearance.AppearanceViewModel", holder.provider_Bi_f)
                builder.put("profiles.ProfileLoader", holder.provider_Ci_l)
                builder.put("format.FormatterFactory", holder.provider_Li_d)
                builder.put("config.SettingsLoader", holder.provider_Mi_h)
                builder.put("defaults.DefaultsProvider", holder.provider_Ni_d)
                builder.put("app.event.settings.EventSettingsViewModel", holder.provider_Ai_n)
                builder.put("app.tasks2.NotificationChannelFactory", holder.provider_Pi_z)
                builder.put("timersync.TimerSyncState", holder.provider_Qi_j)
                builder.put("timersync.TimerSyncHandler", holder.provider_Qi_k)
                builder.put("state.ProfileState", holder.provider_Si_h)
                builder.put("app.event.EventViewModel", holder.provider_Ui_I)
                builder.put("ui.elevation.BroadcastReceiverHandler", holder.provider_Yi_B)
                builder.put("app.tracking.TrackingViewModel", holder.provider_Zi_E0)
                builder.put("app.onboarding.OnboardingViewModel", holder.provider_ei_n)
                builder.put("subscribe.TracxPlusSubscribeViewModel", holder.provider_di_t)
                builder.put("ui.weather.WeatherAlertsViewModel", holder.provider_cj_f)
                builder.put("worker.WorkerFactory", holder.provider_bj_w)
                // The lookup uses modelClass.name, so a class whose name has no key here, or a key
                // with a typo, gives a null provider rather than an exception at this point.
                val provider = builder.build()[modelClass.name] as InstanceProvider?
                val key = ViewModelFactory2.sentinel
                // The creation callback is optional: if the extras hold nothing under
                // ViewModelFactory2.sentinel, the value is null.
                val callback = extras[key] as ((Any?) -> Any?)?
                EntryPointAccessor.get(ViewModelEntryPoint::class.java, providerHolder) as ViewModelEntryPoint
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                // Cases in order: with no assisted factory, a callback throws, a provider calls
                // provider.get(), and having neither throws. With an assisted factory, a provider
                // as well throws AssertionError, a callback is called with that factory, and no
                // callback throws. For example, requesting app.home.HomeViewModel with no callback
                // in the extras returns the object from provider_rh_y.
                val vm: ViewModel = when {
                    assistedFactory == null -> when {
                        callback != null -> throw IllegalStateException(
                            DialogUtils.buildClassMessage(
                                modelClass,
                                StringBuilder("Found creation callback but class "),
                                " does not have an assisted factory specified in @HiltViewModel.",
                            ),
                        )
                        provider != null -> provider.get() as ViewModel
                        else -> throw IllegalStateException(
                            DialogUtils.buildClassMessage(
                                modelClass,
                                StringBuilder("Expected the @HiltViewModel-annotated class "),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                            ),
                        )
                    }
                    provider != null -> throw AssertionError(
                        DialogUtils.buildClassMessage(
                            modelClass,
                            StringBuilder("Found the @HiltViewModel-annotated class "),
                            " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                        ),
                    )
                    // The callback gets the assisted factory object itself, and its result is cast
                    // to ViewModel, so a callback returning something else fails here with
                    // ClassCastException.
                    callback != null -> callback(assistedFactory) as ViewModel
                    else -> throw IllegalStateException(
                        DialogUtils.buildClassMessage(
                            modelClass,
                            StringBuilder("Found @HiltViewModel-annotated class "),
                            " using @AssistedInject but no creation callback was provided in CreationExtras.",
                        ),
                    )
                }

                // ViewModel.addCloseable closes this when the view model is cleared, which runs
                // the guard's assertNoPendingListeners at that time.
                val closeable = Closeable { guard.assertNoPendingListeners() }
                vm.addCloseable(closeable)
                vm as T
            }
            // Kind 1 copies the request's extras into a new ExtrasHolder and passes it, with a
            // ProviderHolder built over the application component, to RetainedComponentViewModel.
            1 -> {
                val context = ExtrasHolder()
                context.extras = extras
                // The application is found from the activity's applicationContext, and the entry
                // point on it supplies the application component that the ProviderHolder wraps.
                val applicationComponent = (EntryPointAccessor.get(
                    RetainedComponentEntryPoint::class.java,
                    ContextLookup.findApplication((initializers as HostActivity).applicationContext),
                ) as RetainedComponentEntryPoint as ApplicationComponent).applicationComponent
                val componentImpl = ProviderHolder(applicationComponent)
                RetainedComponentViewModel(componentImpl, context) as T
            }
            else -> {
                // A new factory is built from the initializers on each call, then given the same
                // class and extras.
                ViewModelProvider.Factory.from(*(initializers as Array<ViewModelInitializer<*>>)).create(modelClass, extras)
            }
        }
}
