package components;

import circuitbreaker.CircuitBreakerFragmentInjector;
import comparecategoryinjection.CompareToCategoryFragmentInjector;
import compareeventinjection.CompareToEventFragmentInjector;
import comparefavouritesinjection.CompareToMyFavouritesFragmentInjector;
import compareinjection.CompareFragmentInjector;
import comparewithinjection.CompareWithFragmentInjector;
import contact.ContactFragmentInjector;
import countrylist.CountryListFragmentInjector;
import elevation.ChatMessageRepository;
import emailvalidation.EmailValidationFragmentInjector;
import faqarticle.FaqArticleFragmentInjector;
import forecast.WeatherForecastComponent;
import fullscreencomponent.RaceReplayFullScreenFragmentComponent;
import jalnorex.JalnoRexComponent;
import naming.OnboardingAnonymousNameEntryPoint;
import onboarding.TracxPlusLearnMoreInjector;
import pincodeinjection.FollowPinCodeFragmentInjector;
import profile.AnonymousProfileInjector;
import profile.EventProfileInjector;
import profile.GlobalProfileInjector;
import profile.OnboardingCreateProfileEntryPoint;
import profile.ProfileInjector;
import profilestartnumber.ProfileStartNumberBottomSheetFragmentEntryPoint;
import qrinjectors.ProfileQrBottomSheetFragmentInjector;
import replaycomponent.RaceReplayFragmentComponent;
import roles.OnboardingRoleFactory;
import scanqr.ScanQrFragmentEntryPoint;
import setupinjectors.ProfileSetupFragmentInjector;
import setupinjectors.ProfileSetupGpsFragmentInjector;
import setupinjectors.ProfileSetupImageFragmentInjector;
import setupinjectors.ProfileSetupLiveTrackingFragmentInjector;
import setupinjectors.ProfileSetupNotificationsFragmentInjector;
import setupinjectors.ProfileSetupPrivacyFragmentInjector;
import setupinjectors.ProfileSetupRoleFragmentInjector;
import setupinjectors.ProfileSetupShareProfileFragmentInjector;
import shortcuts.ShortcutDetailBottomSheetFragmentComponent;
import shortcuts.ShortcutListFragmentComponent;
import sponsors.SponsorListBottomSheetFragmentComponent;
import startnumbers.StartNumberInfoBottomSheetFragmentComponent;
import subscribecomponent.TracxPlusSubscribeFragmentComponent;
import timelines.TimelineFragmentComponent;
import trackingmap.TrackingMapComponent;
import tracxcomponent.CompareToTracxFragmentComponent;
import weatheralert.WeatherAlertComponent;

/**
 * Hilt's FragmentC: the fragment component implements every fragment's injector, under the names
 * the Hilt_ bases cast it to.
 */
public interface FragmentGraph extends dagger.hilt.android.components.FragmentComponent,
        CircuitBreakerFragmentInjector,
        CompareToCategoryFragmentInjector,
        CompareToEventFragmentInjector,
        CompareToMyFavouritesFragmentInjector,
        CompareFragmentInjector,
        CompareWithFragmentInjector,
        ContactFragmentInjector,
        CountryListFragmentInjector,
        ChatMessageRepository,
        EmailValidationFragmentInjector,
        FaqArticleFragmentInjector,
        WeatherForecastComponent,
        RaceReplayFullScreenFragmentComponent,
        JalnoRexComponent,
        OnboardingAnonymousNameEntryPoint,
        TracxPlusLearnMoreInjector,
        FollowPinCodeFragmentInjector,
        AnonymousProfileInjector,
        EventProfileInjector,
        GlobalProfileInjector,
        OnboardingCreateProfileEntryPoint,
        ProfileInjector,
        ProfileStartNumberBottomSheetFragmentEntryPoint,
        ProfileQrBottomSheetFragmentInjector,
        RaceReplayFragmentComponent,
        OnboardingRoleFactory,
        ScanQrFragmentEntryPoint,
        ProfileSetupFragmentInjector,
        ProfileSetupGpsFragmentInjector,
        ProfileSetupImageFragmentInjector,
        ProfileSetupLiveTrackingFragmentInjector,
        ProfileSetupNotificationsFragmentInjector,
        ProfileSetupPrivacyFragmentInjector,
        ProfileSetupRoleFragmentInjector,
        ProfileSetupShareProfileFragmentInjector,
        ShortcutDetailBottomSheetFragmentComponent,
        ShortcutListFragmentComponent,
        SponsorListBottomSheetFragmentComponent,
        StartNumberInfoBottomSheetFragmentComponent,
        TracxPlusSubscribeFragmentComponent,
        TimelineFragmentComponent,
        TrackingMapComponent,
        CompareToTracxFragmentComponent,
        WeatherAlertComponent {
}
