/*
 * Hilt view-model component whose constructor takes the application component, the
 * activity-retained ProviderHolder and one SavedStateHandle, keeps all three in final fields, and
 * then creates a SwitchingProvider for each view-model field, with consecutive ids from 0 to 71.
 * Every provider receives the same two arguments, the application component and this component, so
 * the id is the only thing that tells the providers apart. That is why the order of the fields,
 * the id each line passes and the key's position in ViewModelFactory have to stay aligned.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.lifecycle.ViewModelEntryPoint;

import dagger.internal.Provider;

import markers.ComponentMarker;

/**
 * Hilt's ViewModel component (ViewModelC), built for each view model the factory creates around that request's
 * SavedStateHandle: one SwitchingProvider per @HiltViewModel, its id the key's position in ViewModelFactory.
 */
public final class ComponentImpl implements ViewModelEntryPoint, ComponentMarker {
    /**
     * The application-wide component. It is handed to every SwitchingProvider created below, next
     * to this component.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * The activity-retained component this view-model component sits under. It is final, so a
     * component never switches to a different retained scope.
     */
    public final ProviderHolder providerHolder;
    /**
     * Final, so a component is bound to one handle for its whole life; a second view model gets
     * its own ComponentImpl with its own handle.
     */
    public final SavedStateHandle savedStateHandle;
    /** article.bottomsheet.ArticleBottomSheetViewModel */
    public final Provider<Object> provider_Zg_f;
    /** circuitbreaker.CircuitBreakerViewModel */
    public final Provider<Object> provider_ch_e;
    /** notification.JsonConverterFactory */
    public final Provider<Object> provider_Rh_j;
    /** intro.OnboardingViewModelFactory */
    public final Provider<Object> provider_Vh_i;
    /** notification.NotificationState */
    public final Provider<Object> provider_Rh_r;
    /** profile.ProfileViewModelFactory */
    public final Provider<Object> provider_Sh_s;
    /** contact.ContactInfoLoader */
    public final Provider<Object> provider_dh_c;
    /** country.CountryLoader */
    public final Provider<Object> provider_eh_f;
    /** ui.elevation.ParticipantLookupState */
    public final Provider<Object> provider_Yi_k;
    /** emptystate.EmptyStateProvider */
    public final Provider<Object> provider_gh_g;
    /** search.SearchRepository */
    public final Provider<Object> provider_hh_p;
    /** article.ArticleLoader */
    public final Provider<Object> provider_jh_i;
    /** articlelist.ArticleListViewModel */
    public final Provider<Object> provider_ih_n;
    /** app.event.lambdas.EventListViewModel */
    public final Provider<Object> provider_lh_l;
    /** events.EventsLoader */
    public final Provider<Object> provider_mh_n;
    /** app.home.HomeViewModel */
    public final Provider<Object> provider_rh_y;
    /** participants.ParticipantLoadState */
    public final Provider<Object> provider_Oh_i;
    /** sync.SyncHandler */
    public final Provider<Object> provider_Ph_h;
    /** crash.CrashLogger */
    public final Provider<Object> provider_th_f;
    /** cache.ParticipantCache */
    public final Provider<Object> provider_uh_h;
    /** app.tracking.ParticipantViewModel */
    public final Provider<Object> provider_Zi_t;
    /** app.main.tasks.StartupViewModel */
    public final Provider<Object> provider_yh_u;
    /** nu.veldezo.event_core.feature.share_result.ShareResultViewModel */
    public final Provider<Object> provider_zh_j;
    /** app.coroutines.CoroutineDataSource */
    public final Provider<Object> provider_Ah_s;
    /** preferences.SettingsViewModel */
    public final Provider<Object> provider_Eh_l;
    /** createprofile.CreateProfileState */
    public final Provider<Object> provider_Dh_c;
    /** helper.CoroutineHelper */
    public final Provider<Object> provider_Fh_f;
    /** app.event.participant.ParticipantViewModel */
    public final Provider<Object> provider_Gh_T;
    /** app.ui2.MoshiViewModel */
    public final Provider<Object> provider_hi_f;
    /** app.lambdas.HandleLambda */
    public final Provider<Object> provider_ji_s;
    /** app.lambdas.ProfileLambda */
    public final Provider<Object> provider_ji_F;
    /** app.lambdas.SimpleLambda */
    public final Provider<Object> provider_ji_S;
    /** app.lambdas.ProfileStateLambda */
    public final Provider<Object> provider_ji_b0;
    /** app.lambdas.ClipboardHelper */
    public final Provider<Object> provider_ji_j0;
    /** app.lambdas.LocaleManager */
    public final Provider<Object> provider_ji_p0;
    /** app.lambdas.GpsViewModel */
    public final Provider<Object> provider_ji_y0;
    /** update.UpdateChecker */
    public final Provider<Object> provider_ki_o;
    /** push.PushMessageHandler */
    public final Provider<Object> provider_fi_G;
    /** navigation.NavigationHelper */
    public final Provider<Object> provider_mi_i;
    /** racesync.RaceSyncHandler */
    public final Provider<Object> provider_aj_k;
    /** timeline.TimelineRepository */
    public final Provider<Object> provider_pi_g;
    /** results.ResultHandler */
    public final Provider<Object> provider_qi_j;
    /** dranetro.TracxPlusViewModel */
    public final Provider<Object> provider_ci_i;
    /** timer.SimpleTimer */
    public final Provider<Object> provider_Yh_l;
    /** auth.AuthFlowController */
    public final Provider<Object> provider_Wh_I;
    /** app.filters.FilterViewModel */
    public final Provider<Object> provider_si_i;
    /** ranking.RankingViewModel */
    public final Provider<Object> provider_ri_A;
    /** nu.veldezo.event_core.feature.route.RouteMapViewModel */
    public final Provider<Object> provider_vi_u;
    /** content.ContentLoader */
    public final Provider<Object> provider_wi_g;
    /** runner.ThreadRunner */
    public final Provider<Object> provider_oi_d;
    /** feed.ContentHandler */
    public final Provider<Object> provider_qh_h;
    /** participants.ThemeRepositoryProvider */
    public final Provider<Object> provider_Oh_E;
    /** ranking.ReviewDialogFactory */
    public final Provider<Object> provider_ri_L;
    /** upload.SelfieUploader */
    public final Provider<Object> provider_yi_i;
    /** selfie.SelfieViewModel */
    public final Provider<Object> provider_xi_t;
    /** settings.appearance.AppearanceViewModel */
    public final Provider<Object> provider_Bi_f;
    /** profiles.ProfileLoader */
    public final Provider<Object> provider_Ci_l;
    /** format.FormatterFactory */
    public final Provider<Object> provider_Li_d;
    /** config.SettingsLoader */
    public final Provider<Object> provider_Mi_h;
    /** defaults.DefaultsProvider */
    public final Provider<Object> provider_Ni_d;
    /** app.event.settings.EventSettingsViewModel */
    public final Provider<Object> provider_Ai_n;
    /** app.tasks2.NotificationChannelFactory */
    public final Provider<Object> provider_Pi_z;
    /** timersync.TimerSyncState */
    public final Provider<Object> provider_Qi_j;
    /** timersync.TimerSyncHandler */
    public final Provider<Object> provider_Qi_k;
    /** state.ProfileState */
    public final Provider<Object> provider_Si_h;
    /** app.event.EventViewModel */
    public final Provider<Object> provider_Ui_I;
    /** ui.elevation.BroadcastReceiverHandler */
    public final Provider<Object> provider_Yi_B;
    /** app.tracking.TrackingViewModel */
    public final Provider<Object> provider_Zi_E0;
    /** app.onboarding.OnboardingViewModel */
    public final Provider<Object> provider_ei_n;
    /** subscribe.TracxPlusSubscribeViewModel */
    public final Provider<Object> provider_di_t;
    /** ui.weather.WeatherAlertsViewModel */
    public final Provider<Object> provider_cj_f;
    /** worker.WorkerFactory */
    public final Provider<Object> provider_bj_w;

    /**
     * Assigns the three dependencies first and only then builds the providers, so each
     * SwitchingProvider gets an object whose scopes are already set. Passing this out of the
     * constructor exposes a partly built component: a SwitchingProvider must not read this
     * component's provider fields while it is being constructed, because fields on later lines are
     * still null.
     */
    public ComponentImpl(ApplicationComponent applicationComponent, ProviderHolder providerHolder, SavedStateHandle savedStateHandle) {
        this.applicationComponent = applicationComponent;
        this.providerHolder = providerHolder;
        this.savedStateHandle = savedStateHandle;
        // Ids start at 0 and rise by one per line, in the order the fields are declared. Changing
        // one id without the others breaks the match between the id and the key's position in
        // ViewModelFactory.
        this.provider_Zg_f = new SwitchingProvider(applicationComponent, this, 0);
        this.provider_ch_e = new SwitchingProvider(applicationComponent, this, 1);
        this.provider_Rh_j = new SwitchingProvider(applicationComponent, this, 2);
        this.provider_Vh_i = new SwitchingProvider(applicationComponent, this, 3);
        this.provider_Rh_r = new SwitchingProvider(applicationComponent, this, 4);
        this.provider_Sh_s = new SwitchingProvider(applicationComponent, this, 5);
        // Worked example: id 6 is the seventh field declared, provider_dh_c, so the seventh key in
        // ViewModelFactory has to be contact.ContactInfoLoader.
        this.provider_dh_c = new SwitchingProvider(applicationComponent, this, 6);
        this.provider_eh_f = new SwitchingProvider(applicationComponent, this, 7);
        this.provider_Yi_k = new SwitchingProvider(applicationComponent, this, 8);
        this.provider_gh_g = new SwitchingProvider(applicationComponent, this, 9);
        this.provider_hh_p = new SwitchingProvider(applicationComponent, this, 10);
        this.provider_jh_i = new SwitchingProvider(applicationComponent, this, 11);
        this.provider_ih_n = new SwitchingProvider(applicationComponent, this, 12);
        this.provider_lh_l = new SwitchingProvider(applicationComponent, this, 13);
        this.provider_mh_n = new SwitchingProvider(applicationComponent, this, 14);
        // Each field gets its own SwitchingProvider instance, and the instances differ only in the
        // id they carry. Here id 15 serves app.home.HomeViewModel.
        this.provider_rh_y = new SwitchingProvider(applicationComponent, this, 15);
        this.provider_Oh_i = new SwitchingProvider(applicationComponent, this, 16);
        this.provider_Ph_h = new SwitchingProvider(applicationComponent, this, 17);
        this.provider_th_f = new SwitchingProvider(applicationComponent, this, 18);
        this.provider_uh_h = new SwitchingProvider(applicationComponent, this, 19);
        this.provider_Zi_t = new SwitchingProvider(applicationComponent, this, 20);
        this.provider_yh_u = new SwitchingProvider(applicationComponent, this, 21);
        this.provider_zh_j = new SwitchingProvider(applicationComponent, this, 22);
        this.provider_Ah_s = new SwitchingProvider(applicationComponent, this, 23);
        this.provider_Eh_l = new SwitchingProvider(applicationComponent, this, 24);
        this.provider_Dh_c = new SwitchingProvider(applicationComponent, this, 25);
        this.provider_Fh_f = new SwitchingProvider(applicationComponent, this, 26);
        // Id 27 is app.event.participant.ParticipantViewModel, and id 20 is
        // app.tracking.ParticipantViewModel. Two classes share a simple name, so the id, not the
        // name, decides which one is built.
        this.provider_Gh_T = new SwitchingProvider(applicationComponent, this, 27);
        this.provider_hi_f = new SwitchingProvider(applicationComponent, this, 28);
        this.provider_ji_s = new SwitchingProvider(applicationComponent, this, 29);
        this.provider_ji_F = new SwitchingProvider(applicationComponent, this, 30);
        this.provider_ji_S = new SwitchingProvider(applicationComponent, this, 31);
        this.provider_ji_b0 = new SwitchingProvider(applicationComponent, this, 32);
        this.provider_ji_j0 = new SwitchingProvider(applicationComponent, this, 33);
        this.provider_ji_p0 = new SwitchingProvider(applicationComponent, this, 34);
        this.provider_ji_y0 = new SwitchingProvider(applicationComponent, this, 35);
        // Ids 29 to 35 are the app.lambdas group, consecutive because their fields are declared
        // together. Id 36 moves on to update.UpdateChecker.
        this.provider_ki_o = new SwitchingProvider(applicationComponent, this, 36);
        this.provider_fi_G = new SwitchingProvider(applicationComponent, this, 37);
        this.provider_mi_i = new SwitchingProvider(applicationComponent, this, 38);
        this.provider_aj_k = new SwitchingProvider(applicationComponent, this, 39);
        this.provider_pi_g = new SwitchingProvider(applicationComponent, this, 40);
        this.provider_qi_j = new SwitchingProvider(applicationComponent, this, 41);
        // Id 42 serves dranetro.TracxPlusViewModel; it is placed by where its field is declared,
        // not by package.
        this.provider_ci_i = new SwitchingProvider(applicationComponent, this, 42);
        this.provider_Yh_l = new SwitchingProvider(applicationComponent, this, 43);
        this.provider_Wh_I = new SwitchingProvider(applicationComponent, this, 44);
        this.provider_si_i = new SwitchingProvider(applicationComponent, this, 45);
        this.provider_ri_A = new SwitchingProvider(applicationComponent, this, 46);
        this.provider_vi_u = new SwitchingProvider(applicationComponent, this, 47);
        // Id 48 serves content.ContentLoader, the forty-ninth field declared.
        this.provider_wi_g = new SwitchingProvider(applicationComponent, this, 48);
        this.provider_oi_d = new SwitchingProvider(applicationComponent, this, 49);
        this.provider_qh_h = new SwitchingProvider(applicationComponent, this, 50);
        this.provider_Oh_E = new SwitchingProvider(applicationComponent, this, 51);
        // ranking.ReviewDialogFactory gets id 52, but ranking.RankingViewModel has id 46. The ids
        // follow the order the fields are declared, not their package.
        this.provider_ri_L = new SwitchingProvider(applicationComponent, this, 52);
        this.provider_yi_i = new SwitchingProvider(applicationComponent, this, 53);
        this.provider_xi_t = new SwitchingProvider(applicationComponent, this, 54);
        this.provider_Bi_f = new SwitchingProvider(applicationComponent, this, 55);
        this.provider_Ci_l = new SwitchingProvider(applicationComponent, this, 56);
        this.provider_Li_d = new SwitchingProvider(applicationComponent, this, 57);
        this.provider_Mi_h = new SwitchingProvider(applicationComponent, this, 58);
        this.provider_Ni_d = new SwitchingProvider(applicationComponent, this, 59);
        this.provider_Ai_n = new SwitchingProvider(applicationComponent, this, 60);
        this.provider_Pi_z = new SwitchingProvider(applicationComponent, this, 61);
        // The timersync pair takes ids 62 and 63, one line each, in the same order as their
        // fields.
        this.provider_Qi_j = new SwitchingProvider(applicationComponent, this, 62);
        this.provider_Qi_k = new SwitchingProvider(applicationComponent, this, 63);
        this.provider_Si_h = new SwitchingProvider(applicationComponent, this, 64);
        this.provider_Ui_I = new SwitchingProvider(applicationComponent, this, 65);
        this.provider_Yi_B = new SwitchingProvider(applicationComponent, this, 66);
        // Id 67 serves app.tracking.TrackingViewModel; id 20 is the same package's
        // ParticipantViewModel.
        this.provider_Zi_E0 = new SwitchingProvider(applicationComponent, this, 67);
        this.provider_ei_n = new SwitchingProvider(applicationComponent, this, 68);
        this.provider_di_t = new SwitchingProvider(applicationComponent, this, 69);
        this.provider_cj_f = new SwitchingProvider(applicationComponent, this, 70);
        // Id 71 is the last, so there are 72 providers. Adding a view model at the end needs a new
        // field, a line here with id 72, and its key at that same position in ViewModelFactory.
        this.provider_bj_w = new SwitchingProvider(applicationComponent, this, 71);
    }
}
