/*
 * Carries the fragment-level entry points. It is a final class that stores the application
 * component and a MapKeyProvider and otherwise only declares interfaces. Both fields are final and
 * set once in the constructor. It holds the same pair of references that
 * MapKeyProvider.fragmentComponentBuilder passes to each FragmentCBuilder. Code holding this
 * object reaches the root providers through applicationComponent, and MapKeyProvider's members
 * through mapKeyProvider.
 */
package app.di;

import account.AccountFragmentEntryPoint;

import anonymousname.OnboardingAnonymousNameEntryPoint;

import article.ArticleBottomSheetEntryPoint;
import article.ArticleFragmentEntryPoint;
import article.ArticleListFragmentEntryPoint;

import auth.LoginFragmentEntryPoint;

import bookmarks.BookmarksFragmentEntryPoint;

import calendar.CalendarFragmentEntryPoint;

import chat.ChatMessageImageStore;

import checkin.CheckInFragmentEntryPoint;

import checkpoints.CheckpointsFragmentEntryPoint;

import comparison.CompareToTracxFragmentComponent;

import components.FragmentGraph;

import contact.ContactFragmentEntryPoint;

import countdown.CountdownFragmentEntryPoint;

import elevation.ElevationFragmentEntryPoint;

import events.EventsOverviewFragmentEntryPoint;

import event_detail.EventDetailBottomSheetFragmentEntryPoint;
import explore.ExploreFragmentEntryPoint;

import faq.FaqFragmentEntryPoint;

import favorites.FavoritesFragmentEntryPoint;

import feedback.FeedbackFragmentEntryPoint;

import followers.FollowersFragmentEntryPoint;

import following.FollowingFragmentEntryPoint;

import gallery.GalleryFragmentEntryPoint;

import groups.GroupsFragmentEntryPoint;

import home.HomeFragmentEntryPoint;

import language.LanguageFragmentEntryPoint;

import leaderboard.LeaderboardFragmentEntryPoint;

import livestream.LivestreamFragmentEntryPoint;

import map.MapFragmentEntryPoint;
import map.MapLayersFragmentEntryPoint;

import markers.ComponentMarker;

import media.MediaFragmentEntryPoint;

import navigation.ProgramBottomSheetFragmentEntryPoint;

import news.NewsFragmentEntryPoint;

import app.coroutines.NotificationsFragmentEntryPoint;

import onboarding.OnboardingFragmentEntryPoint;

import app.event.participant.ParticipantDetailEntryPoint;

import partners.PartnersFragmentEntryPoint;

import permissions.PermissionsFragmentEntryPoint;

import photos.PhotosFragmentEntryPoint;

import pointsofinterest.PointsOfInterestFragmentEntryPoint;

import profilecreation.OnboardingCreateProfileEntryPoint;

import profilesetup.ProfileSetupBirthDateFragmentEntryPoint;
import profilesetup.ProfileSetupCountryFragmentEntryPoint;
import profilesetup.ProfileSetupFinishFragmentEntryPoint;
import profilesetup.ProfileSetupFragmentEntryPoint;
import profilesetup.ProfileSetupGenderFragmentEntryPoint;
import profilesetup.ProfileSetupNameFragmentEntryPoint;
import profilesetup.ProfileSetupPhotoFragmentEntryPoint;
import profilesetup.ProfileSetupSportsFragmentEntryPoint;
import app.lambdas.ProfileSetupStartNumberFragmentEntryPoint;

import racefinish.RaceFinishDialogFragmentEntryPoint;

import dranetro.RaceRecapStatusFragmentComponent;

import racereplay.RaceReplayFragmentComponent;

import races.RacesFragmentEntryPoint;

import ranking.RankingDetailFragmentEntryPoint;
import ranking.RankingFilterFragmentEntryPoint;
import ranking.RankingFragmentEntryPoint;
import ranking.RankingSearchFragmentEntryPoint;

import registration.RegistrationFragmentEntryPoint;

import replayfullscreen.RaceReplayFullScreenFragmentComponent;

import results.ResultsFragmentEntryPoint;

import roleselection.OnboardingRoleFactory;

import scanner.ScanQrFragmentEntryPoint;

import search.SearchFragmentEntryPoint;

import session.SessionDetailFragmentEntryPoint;
import session.SessionFragmentEntryPoint;
import session.SessionRefreshState;

import settings.SettingsFragmentEntryPoint;

import share.ShareFragmentEntryPoint;

import splash.SplashFragmentEntryPoint;

import sponsors.SponsorsFragmentEntryPoint;

import sportfilter.SportFilterFragmentEntryPoint;

import sports.SportsFragmentEntryPoint;

import startnumber.ProfileStartNumberBottomSheetFragmentEntryPoint;

import statistics.StatisticsFragmentEntryPoint;

import stories.StoriesFragmentEntryPoint;

import subscription.TracxPlusSubscribeFragmentComponent;

import support.SupportFragmentEntryPoint;

import team.TeamFragmentEntryPoint;

import terms.TermsFragmentEntryPoint;

import tickets.TicketsFragmentEntryPoint;

import timeline.TimelineFragmentEntryPoint;

import tips.TipsFragmentEntryPoint;

import tracking.TrackingFragmentEntryPoint;

import tutorial.TutorialFragmentEntryPoint;

import updates.UpdatesFragmentEntryPoint;

import venue.VenueFragmentEntryPoint;

import video.VideoFragmentEntryPoint;

import volunteers.VolunteersFragmentEntryPoint;

import wallet.WalletFragmentEntryPoint;

import weather.WeatherForecastFragmentEntryPoint;
import weather.WeatherFragmentEntryPoint;

import web.WebDialogFragmentEntryPoint;
import web.WebFragmentEntryPoint;

import widgets.WidgetsFragmentEntryPoint;

import workouts.WorkoutsFragmentEntryPoint;

/**
 * No method bodies are declared here, so every interface in this list must leave nothing abstract
 * for this class to implement. Adding an interface with an abstract method, or adding an abstract
 * method to a listed interface, stops this final class from compiling until a body is added here.
 * The list mixes fragment entry points with other types, such as ChatMessageImageStore,
 * SessionRefreshState, OnboardingRoleFactory and several FragmentComponent interfaces; all are
 * satisfied the same way.
 */
public final class ApplicationComponentImpl implements
        FragmentGraph,
        ComponentMarker,
        SplashFragmentEntryPoint,
        ArticleFragmentEntryPoint,
        ArticleBottomSheetEntryPoint,
        ArticleListFragmentEntryPoint,
        AccountFragmentEntryPoint,
        LoginFragmentEntryPoint,
        BookmarksFragmentEntryPoint,
        CalendarFragmentEntryPoint,
        CheckInFragmentEntryPoint,
        ChatMessageImageStore,
        ContactFragmentEntryPoint,
        CountdownFragmentEntryPoint,
        SportFilterFragmentEntryPoint,
        EventsOverviewFragmentEntryPoint,
        ExploreFragmentEntryPoint,
        HomeFragmentEntryPoint,
        FaqFragmentEntryPoint,
        FavoritesFragmentEntryPoint,
        FeedbackFragmentEntryPoint,
        GalleryFragmentEntryPoint,
        NotificationsFragmentEntryPoint,
        OnboardingCreateProfileEntryPoint,
        OnboardingAnonymousNameEntryPoint,
        OnboardingRoleFactory,
        ParticipantDetailEntryPoint,
        LanguageFragmentEntryPoint,
        LeaderboardFragmentEntryPoint,
        LivestreamFragmentEntryPoint,
        MapFragmentEntryPoint,
        MapLayersFragmentEntryPoint,
        MediaFragmentEntryPoint,
        NewsFragmentEntryPoint,
        PartnersFragmentEntryPoint,
        PermissionsFragmentEntryPoint,
        PhotosFragmentEntryPoint,
        PointsOfInterestFragmentEntryPoint,
        RaceReplayFragmentComponent,
        RaceReplayFullScreenFragmentComponent,
        CompareToTracxFragmentComponent,
        RaceRecapStatusFragmentComponent,
        TracxPlusSubscribeFragmentComponent,
        OnboardingFragmentEntryPoint,
        RankingFragmentEntryPoint,
        RankingFilterFragmentEntryPoint,
        RankingSearchFragmentEntryPoint,
        RankingDetailFragmentEntryPoint,
        RegistrationFragmentEntryPoint,
        ProfileSetupFragmentEntryPoint,
        ProfileSetupNameFragmentEntryPoint,
        ProfileSetupPhotoFragmentEntryPoint,
        ProfileSetupGenderFragmentEntryPoint,
        ProfileSetupBirthDateFragmentEntryPoint,
        ProfileSetupCountryFragmentEntryPoint,
        ProfileSetupSportsFragmentEntryPoint,
        ProfileSetupFinishFragmentEntryPoint,
        ProfileSetupStartNumberFragmentEntryPoint,
        ProfileStartNumberBottomSheetFragmentEntryPoint,
        ProgramBottomSheetFragmentEntryPoint,
        ScanQrFragmentEntryPoint,
        RaceFinishDialogFragmentEntryPoint,
        RacesFragmentEntryPoint,
        SessionFragmentEntryPoint,
        SessionRefreshState,
        SessionDetailFragmentEntryPoint,
        SearchFragmentEntryPoint,
        SettingsFragmentEntryPoint,
        ShareFragmentEntryPoint,
        SportsFragmentEntryPoint,
        SponsorsFragmentEntryPoint,
        StatisticsFragmentEntryPoint,
        StoriesFragmentEntryPoint,
        SupportFragmentEntryPoint,
        TeamFragmentEntryPoint,
        TermsFragmentEntryPoint,
        TimelineFragmentEntryPoint,
        CheckpointsFragmentEntryPoint,
        TicketsFragmentEntryPoint,
        TipsFragmentEntryPoint,
        TutorialFragmentEntryPoint,
        UpdatesFragmentEntryPoint,
        VenueFragmentEntryPoint,
        VideoFragmentEntryPoint,
        VolunteersFragmentEntryPoint,
        WalletFragmentEntryPoint,
        WeatherFragmentEntryPoint,
        WeatherForecastFragmentEntryPoint,
        WebFragmentEntryPoint,
        WebDialogFragmentEntryPoint,
        WidgetsFragmentEntryPoint,
        WorkoutsFragmentEntryPoint,
        ResultsFragmentEntryPoint,
        ElevationFragmentEntryPoint,
        TrackingFragmentEntryPoint,
        FollowersFragmentEntryPoint,
        FollowingFragmentEntryPoint,
        EventDetailBottomSheetFragmentEntryPoint,
        GroupsFragmentEntryPoint {

    // The root component. Its provider fields, provider0 to provider89 and their aliases, are
    // public, so any code holding this object can read bindings through it.
    public final ApplicationComponent applicationComponent;
    // The MapKeyProvider this object was created with. Through it, callers also reach createKeyMap
    // and fragmentComponentBuilder.
    public final MapKeyProvider mapKeyProvider;

    // Despite the parameter name appContext, the first argument is the ApplicationComponent.
    // Neither argument is checked for null, so a null is stored as is and throws only where the
    // field is later dereferenced.
    public ApplicationComponentImpl(ApplicationComponent appContext, MapKeyProvider mapKeyProvider) {
        this.applicationComponent = appContext;
        this.mapKeyProvider = mapKeyProvider;
    }
}
