/*
 * Builds the root dependency graph: the constructor stores two module instances, creates one
 * provider object for each binding index from 0 to 89, and then copies providers 0 to 32, except
 * 23, into 37 named alias fields. A numbered field and its alias are the same object. Child graphs
 * reach these providers through this instance: retainedComponentBuilder gives it to each new
 * ActivityRetainedCBuilder, and the static createHelper reads binding 7 from a component passed to
 * it. Every field is final, so nothing is reassigned after construction. The constructor must
 * finish before any provider or alias is read.
 */
package app.di;

import application.ApplicationEntryPoint;

import com.google.android.gms.internal.measurement.s_2;

import core.CoreModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import graph.RetainedGraphFactory;
import graph.ServiceGraphFactory;

import markers.ComponentMarker;

import nu.veldezo.shared.analytics.Analytics;

import notifications.TrackingHelper;

import setup.AppModule;

/**
 * Besides the constructor, the class defines retainedComponentBuilder, the static createHelper and
 * getDisableFragmentGetContextFix. Because the class is final and concrete, every abstract method
 * in the listed interfaces must be implemented by one of those methods. Adding an abstract method
 * to any of these interfaces therefore needs a matching body here, or the class will not compile.
 */
public final class ApplicationComponent implements ApplicationEntryPoint, RetainedGraphFactory, ServiceGraphFactory, ComponentMarker, SingletonGraph,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Set once from the second constructor argument. None of the methods shown here read it.
     */
    public final AppModule appModule;
    /**
     * Always this same object, assigned first in the constructor. It is the value
     * retainedComponentBuilder hands to each ActivityRetainedCBuilder.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * Despite its name, this holds the CoreModule, which comes from the first constructor
     * argument; appModule comes from the second. Callers must pass CoreModule first.
     */
    public final CoreModule otherModule;
    /**
     * Provider slots for binding indexes 0 through 89, one per field. The constructor assigns all
     * 90, so none is null once construction ends.
     */
    public final dagger.internal.c_2 provider0;
    public final dagger.internal.c_2 provider1;
    public final dagger.internal.c_2 provider2;
    public final dagger.internal.c_2 provider3;
    public final dagger.internal.c_2 provider4;
    public final dagger.internal.c_2 provider5;
    public final dagger.internal.c_2 provider6;
    /**
     * Binding 7 is the most shared slot: six alias fields point at it, and createHelper reads it
     * directly.
     */
    public final dagger.internal.c_2 provider7;
    public final dagger.internal.c_2 provider8;
    public final dagger.internal.c_2 provider9;
    public final dagger.internal.c_2 provider10;
    public final dagger.internal.c_2 provider11;
    public final dagger.internal.c_2 provider12;
    public final dagger.internal.c_2 provider13;
    public final dagger.internal.c_2 provider14;
    public final dagger.internal.c_2 provider15;
    public final dagger.internal.c_2 provider16;
    public final dagger.internal.c_2 provider17;
    public final dagger.internal.c_2 provider18;
    public final dagger.internal.c_2 provider19;
    public final dagger.internal.c_2 provider20;
    public final dagger.internal.c_2 provider21;
    public final dagger.internal.c_2 provider22;
    /**
     * Among indexes 0 to 32, this is the only provider without an alias field, so it is reachable
     * here only under this numbered name.
     */
    public final dagger.internal.c_2 provider23;
    public final dagger.internal.c_2 provider24;
    public final dagger.internal.c_2 provider25;
    public final dagger.internal.c_2 provider26;
    public final dagger.internal.c_2 provider27;
    public final dagger.internal.c_2 provider28;
    public final dagger.internal.c_2 provider29;
    public final dagger.internal.c_2 provider30;
    public final dagger.internal.c_2 provider31;
    public final dagger.internal.c_2 provider32;
    public final dagger.internal.c_2 provider33;
    public final dagger.internal.c_2 provider34;
    public final dagger.internal.c_2 provider35;
    public final dagger.internal.c_2 provider36;
    public final dagger.internal.c_2 provider37;
    public final dagger.internal.c_2 provider38;
    public final dagger.internal.c_2 provider39;
    public final dagger.internal.c_2 provider40;
    public final dagger.internal.c_2 provider41;
    public final dagger.internal.c_2 provider42;
    public final dagger.internal.c_2 provider43;
    public final dagger.internal.c_2 provider44;
    public final dagger.internal.c_2 provider45;
    public final dagger.internal.c_2 provider46;
    public final dagger.internal.c_2 provider47;
    public final dagger.internal.c_2 provider48;
    public final dagger.internal.c_2 provider49;
    public final dagger.internal.c_2 provider50;
    public final dagger.internal.c_2 provider51;
    public final dagger.internal.c_2 provider52;
    public final dagger.internal.c_2 provider53;
    public final dagger.internal.c_2 provider54;
    public final dagger.internal.c_2 provider55;
    public final dagger.internal.c_2 provider56;
    public final dagger.internal.c_2 provider57;
    public final dagger.internal.c_2 provider58;
    public final dagger.internal.c_2 provider59;
    public final dagger.internal.c_2 provider60;
    public final dagger.internal.c_2 provider61;
    public final dagger.internal.c_2 provider62;
    public final dagger.internal.c_2 provider63;
    public final dagger.internal.c_2 provider64;
    public final dagger.internal.c_2 provider65;
    public final dagger.internal.c_2 provider66;
    public final dagger.internal.c_2 provider67;
    public final dagger.internal.c_2 provider68;
    public final dagger.internal.c_2 provider69;
    public final dagger.internal.c_2 provider70;
    public final dagger.internal.c_2 provider71;
    public final dagger.internal.c_2 provider72;
    public final dagger.internal.c_2 provider73;
    public final dagger.internal.c_2 provider74;
    public final dagger.internal.c_2 provider75;
    public final dagger.internal.c_2 provider76;
    public final dagger.internal.c_2 provider77;
    public final dagger.internal.c_2 provider78;
    public final dagger.internal.c_2 provider79;
    public final dagger.internal.c_2 provider80;
    public final dagger.internal.c_2 provider81;
    public final dagger.internal.c_2 provider82;
    public final dagger.internal.c_2 provider83;
    public final dagger.internal.c_2 provider84;
    public final dagger.internal.c_2 provider85;
    public final dagger.internal.c_2 provider86;
    public final dagger.internal.c_2 provider87;
    public final dagger.internal.c_2 provider88;
    public final dagger.internal.c_2 provider89;
    // The bindings under the names their readers use; each is one of the providers above.
    public final dagger.internal.c_2 provideContextProvider;
    public final dagger.internal.c_2 provideNetworkClientProvider;
    public final dagger.internal.c_2 provideProfileRepositoryProvider;
    public final dagger.internal.c_2 provideRaceRepositoryProvider;
    public final dagger.internal.c_2 provideContentRepositoryProvider;
    public final dagger.internal.c_2 provideCrashReporterProvider;
    public final dagger.internal.c_2 provideSettingsRepositoryProvider;
    public final dagger.internal.c_2 provideAnalyticsEndpointsProvider;
    public final dagger.internal.c_2 provideAnalyticsTrackerProvider;
    public final dagger.internal.c_2 analyticsTrackerProvider;
    public final dagger.internal.c_2 eventTrackerProvider;
    public final dagger.internal.c_2 provideApplicationContextProvider;
    public final dagger.internal.c_2 appServiceProvider;
    public final dagger.internal.c_2 provideLivePassingRepositoryProvider;
    public final dagger.internal.c_2 provideWeatherRepositoryProvider;
    public final dagger.internal.c_2 provideRankingRepositoryProvider;
    public final dagger.internal.c_2 provideNotificationsRepositoryProvider;
    public final dagger.internal.c_2 provideInAppPaymentsApiProvider;
    public final dagger.internal.c_2 provideThreadPoolProvider;
    public final dagger.internal.c_2 provideLogWriterProvider;
    public final dagger.internal.c_2 provideLocalDataSourceProvider;
    public final dagger.internal.c_2 provideGpsPingRepositoryProvider;
    public final dagger.internal.c_2 provideEventFilterRepositoryProvider;
    public final dagger.internal.c_2 provideContactRepositoryProvider;
    public final dagger.internal.c_2 provideSelfieRepositoryProvider;
    public final dagger.internal.c_2 providePaymentClientProvider;
    public final dagger.internal.c_2 provideFileStorageProvider;
    public final dagger.internal.c_2 provideAuthSessionSourceProvider;
    public final dagger.internal.c_2 provideSupabaseAuthStateProvider;
    public final dagger.internal.c_2 provideSubscriptionManagerProvider;
    public final dagger.internal.c_2 provideNotificationProvider;
    public final dagger.internal.c_2 provideCountryRepositoryProvider;
    public final dagger.internal.c_2 provideArticleRepositoryProvider;
    public final dagger.internal.c_2 provideAccountManagerProvider;
    public final dagger.internal.c_2 timelineRepositoryProvider;
    public final dagger.internal.c_2 repositoryProvider;
    public final dagger.internal.c_2 tracxPlusSubscribeViewModelProvider;

    /**
     * Both modules are stored before any provider is created. If a provider reads a module field
     * while it is being created, the field is already set.
     */
    public ApplicationComponent(CoreModule otherModule, AppModule appModule) {
        // Set before the providers are created, so the self-reference is already in place if a
        // provider's creation reads it through the this passed to it.
        this.applicationComponent = this;

        this.appModule = appModule;
        this.otherModule = otherModule;
        // Each provider is created for the binding index it is named after.
        this.provider0 = s_2.i(this, 0);
        // Index 1 is the only provider built by wrapping new IndexedProvider(this, 1) in
        // dagger.internal.a_2.a. Every other index goes through s_2.i(this, n).
        this.provider1 = dagger.internal.a_2.a((new IndexedProvider(this, 1)));
        this.provider2 = s_2.i(this, 2);
        // Creation order is not numeric. In runs such as 6, 5, 4, 7 then 3, or 13 through 17 then
        // 12, a lower index is created after higher ones. Every call passes this, so each provider
        // receives the component while it is still being built.
        this.provider6 = s_2.i(this, 6);
        this.provider5 = s_2.i(this, 5);
        this.provider4 = s_2.i(this, 4);
        this.provider7 = s_2.i(this, 7);
        this.provider3 = s_2.i(this, 3);
        this.provider9 = s_2.i(this, 9);
        this.provider11 = s_2.i(this, 11);
        this.provider10 = s_2.i(this, 10);
        this.provider8 = s_2.i(this, 8);
        this.provider13 = s_2.i(this, 13);
        this.provider14 = s_2.i(this, 14);
        this.provider15 = s_2.i(this, 15);
        this.provider16 = s_2.i(this, 16);
        this.provider17 = s_2.i(this, 17);
        this.provider12 = s_2.i(this, 12);
        this.provider19 = s_2.i(this, 19);
        this.provider20 = s_2.i(this, 20);
        this.provider21 = s_2.i(this, 21);
        this.provider18 = s_2.i(this, 18);
        this.provider23 = s_2.i(this, 23);
        this.provider24 = s_2.i(this, 24);
        this.provider25 = s_2.i(this, 25);
        this.provider22 = s_2.i(this, 22);
        this.provider27 = s_2.i(this, 27);
        this.provider28 = s_2.i(this, 28);
        this.provider29 = s_2.i(this, 29);
        this.provider30 = s_2.i(this, 30);
        this.provider26 = s_2.i(this, 26);
        this.provider32 = s_2.i(this, 32);
        this.provider33 = s_2.i(this, 33);
        this.provider31 = s_2.i(this, 31);
        this.provider35 = s_2.i(this, 35);
        this.provider34 = s_2.i(this, 34);
        this.provider37 = s_2.i(this, 37);
        this.provider38 = s_2.i(this, 38);
        this.provider39 = s_2.i(this, 39);
        this.provider40 = s_2.i(this, 40);
        this.provider41 = s_2.i(this, 41);
        this.provider42 = s_2.i(this, 42);
        this.provider36 = s_2.i(this, 36);
        this.provider44 = s_2.i(this, 44);
        this.provider45 = s_2.i(this, 45);
        this.provider46 = s_2.i(this, 46);
        this.provider47 = s_2.i(this, 47);
        this.provider43 = s_2.i(this, 43);
        this.provider49 = s_2.i(this, 49);
        this.provider48 = s_2.i(this, 48);
        this.provider51 = s_2.i(this, 51);
        this.provider52 = s_2.i(this, 52);
        this.provider53 = s_2.i(this, 53);
        this.provider50 = s_2.i(this, 50);
        this.provider55 = s_2.i(this, 55);
        this.provider56 = s_2.i(this, 56);
        this.provider54 = s_2.i(this, 54);
        this.provider60 = s_2.i(this, 60);
        this.provider59 = s_2.i(this, 59);
        this.provider58 = s_2.i(this, 58);
        this.provider61 = s_2.i(this, 61);
        this.provider57 = s_2.i(this, 57);
        this.provider63 = s_2.i(this, 63);
        this.provider62 = s_2.i(this, 62);
        this.provider65 = s_2.i(this, 65);
        this.provider64 = s_2.i(this, 64);
        this.provider67 = s_2.i(this, 67);
        this.provider68 = s_2.i(this, 68);
        this.provider70 = s_2.i(this, 70);
        this.provider69 = s_2.i(this, 69);
        this.provider66 = s_2.i(this, 66);
        this.provider72 = s_2.i(this, 72);
        this.provider71 = s_2.i(this, 71);
        this.provider74 = s_2.i(this, 74);
        this.provider73 = s_2.i(this, 73);
        this.provider76 = s_2.i(this, 76);
        this.provider75 = s_2.i(this, 75);
        this.provider78 = s_2.i(this, 78);
        this.provider77 = s_2.i(this, 77);
        this.provider80 = s_2.i(this, 80);
        this.provider81 = s_2.i(this, 81);
        this.provider79 = s_2.i(this, 79);
        this.provider83 = s_2.i(this, 83);
        this.provider84 = s_2.i(this, 84);
        this.provider82 = s_2.i(this, 82);
        this.provider86 = s_2.i(this, 86);
        this.provider85 = s_2.i(this, 85);
        this.provider88 = s_2.i(this, 88);
        this.provider89 = s_2.i(this, 89);
        this.provider87 = s_2.i(this, 87);
        // Aliases copy references, so each name and its numbered field are the same object. This
        // block must stay after all the creations: reading a blank final field by its simple name
        // before it is definitely assigned does not compile.
        this.provideContextProvider = provider0;
        this.provideNetworkClientProvider = provider1;
        this.provideProfileRepositoryProvider = provider2;
        this.provideRaceRepositoryProvider = provider3;
        this.provideContentRepositoryProvider = provider4;
        this.provideCrashReporterProvider = provider5;
        this.provideSettingsRepositoryProvider = provider6;
        // Six names share provider7, so each yields whatever binding 7 provides. Changing binding
        // 7 changes all six names and createHelper at once.
        this.provideAnalyticsEndpointsProvider = provider7;
        this.provideAnalyticsTrackerProvider = provider7;
        this.analyticsTrackerProvider = provider7;
        this.eventTrackerProvider = provider7;
        this.provideApplicationContextProvider = provider7;
        this.appServiceProvider = provider7;
        this.provideLivePassingRepositoryProvider = provider8;
        this.provideWeatherRepositoryProvider = provider9;
        this.provideRankingRepositoryProvider = provider10;
        this.provideNotificationsRepositoryProvider = provider11;
        this.provideInAppPaymentsApiProvider = provider12;
        this.provideThreadPoolProvider = provider13;
        this.provideLogWriterProvider = provider14;
        this.provideLocalDataSourceProvider = provider15;
        this.provideGpsPingRepositoryProvider = provider16;
        this.provideEventFilterRepositoryProvider = provider17;
        this.provideContactRepositoryProvider = provider18;
        this.provideSelfieRepositoryProvider = provider19;
        this.providePaymentClientProvider = provider20;
        this.provideFileStorageProvider = provider21;
        this.provideAuthSessionSourceProvider = provider22;
        // Index 23 is skipped: after provider22, the next alias takes provider24. As a result,
        // provider23 has no alias, and neither do providers 33 through 89.
        this.provideSupabaseAuthStateProvider = provider24;
        this.provideSubscriptionManagerProvider = provider25;
        this.provideNotificationProvider = provider26;
        this.provideCountryRepositoryProvider = provider27;
        this.provideArticleRepositoryProvider = provider28;
        this.provideAccountManagerProvider = provider29;
        this.timelineRepositoryProvider = provider30;
        this.repositoryProvider = provider31;
        this.tracxPlusSubscribeViewModelProvider = provider32;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on every call, each carrying the self-reference. No builder is
        // cached here.
        return new ActivityRetainedCBuilder(applicationComponent);
    }

    /**
     * This reads binding 7 through provider7 on every call and casts it to Analytics, so
     * any other type bound there fails with ClassCastException. The 6 is passed through unchanged.
     */
    public static TrackingHelper createHelper(ApplicationComponent component) {
        // Because the method is static, provider7 is read from the component argument, not from
        // any instance. A null component throws NullPointerException on this line.
        Analytics tracker = (Analytics) component.provider7.get();
        // Returns a new TrackingHelper on each call. If provider7 returns the same object each
        // time, separate calls produce helpers wrapping the same tracker.
        return new TrackingHelper(tracker, 6);
    }

    /** Hilt's @DisableFragmentGetContextFix multibinding: none, so Hilt fragments keep the fix. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet returns an immutable set, so callers cannot add entries to it.
        return java.util.Collections.emptySet();
    }
}
