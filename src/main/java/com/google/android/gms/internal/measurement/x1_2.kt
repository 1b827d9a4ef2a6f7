/*
 * Gathers unrelated helpers: a view-model factory for fragments and activities, participant map
 * markers drawn to bitmaps, a URL builder pass-through and a Compose stat cell. The factory path
 * runs from n's create, which hands ViewModelFactory2 the host activity and a fallback factory
 * built by unkeyed. unkeyed compares the requested class against a fixed list and builds a match
 * from the application component's providers. A class with no match goes to the caller's delegate.
 * The two p overloads chain: the Drawable one turns a pixel size into a dp radius and colour, then
 * calls the Bitmap one, which converts it back to pixels.
 */
package com.google.android.gms.internal.measurement

import app.lifecycle.ViewModelFactory2
import io.ktor.http.takeFrom
import follow.FollowViewModel
import host.ComponentOwner
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import nu.veldezo.event_core.data.model.Participant
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutines.ScreenTracker
import app.di.ApplicationComponent
import app.data.repository.RaceRepository
import app.data.repository.ProfileRepository
import payments.InAppPaymentsApi
import repository.ParticipantsRepository
import app.jalnorex.JalnoRexViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dranetro.TracxPlusViewModel
import compare.CompareViewModel
import comparewith.CompareWithViewModel
import compareto.CompareToViewModel
import replay.RaceReplayViewModel
import androidx.lifecycle.SavedStateHandle
import timetable.TimetableViewModel
import setup.ProfileSetupNotificationsViewModel
import setup.ProfileSetupRoleViewModel
import startnumber.StartNumberViewModel
import profileqr.ProfileQrViewModel
import profilesetup.ProfileSetupImageViewModel
import user.UserViewModel

/** R8-merged helpers: [n] is Hilt's fragment view-model factory (DefaultViewModelFactories.getFragmentFactory). */
object x1_2 {
    /**
     * Hilt's fragment view-model factory (DefaultViewModelFactories.getFragmentFactory): the host activity's
     * ViewModel component (app.lifecycle.ViewModelFactory2) builds the view models the graph keys; the others go to
     * [unkeyed] on [delegate].
     */
    @JvmStatic
    fun n(fragment: Any, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // A Fragment resolves to its activity, and requireActivity throws if it is not
            // attached. Anything else must itself be an Activity, or the cast throws
            // ClassCastException.
            val activity = (fragment as? Fragment)?.requireActivity() ?: fragment as android.app.Activity
            // The activity must implement ComponentOwner. A fresh fallback factory wrapping
            // delegate is built on every create call.
            return ViewModelFactory2.create(activity as ComponentOwner, unkeyed(activity.application, delegate)).create(modelClass, extras) as T
        }
    }

    /** The screens' view models that no key of the ViewModel component names yet, built from the singleton bindings; every other one by [delegate]. */
    private fun unkeyed(application: Application, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // Each branch below constructs exactly the requested class, which is why the unchecked
        // cast to T holds.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The application must be a GeneratedComponentManagerHolder whose component is
            // ApplicationComponent. The checks use == on Class, so a subclass of a listed view
            // model matches no branch and falls through to delegate.
            val component = (application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
            // events2: the followers/following lists, saved events, explore, the race list and event detail sheets
            if (modelClass == nu.veldezo.event_core.feature.followers.FollowersViewModel::class.java) return nu.veldezo.event_core.feature.followers.FollowersViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == nu.veldezo.event_core.feature.following.FollowingViewModel::class.java) return nu.veldezo.event_core.feature.following.FollowingViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel::class.java) return nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel(component.provideContentRepositoryProvider.get()) as T
            if (modelClass == nu.veldezo.event_core.feature.explore.ExploreViewModel::class.java) return nu.veldezo.event_core.feature.explore.ExploreViewModel(component.provideContactRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 24)) as T
            if (modelClass == nu.veldezo.event_core.feature.race_list.RaceListViewModel::class.java) return nu.veldezo.event_core.feature.race_list.RaceListViewModel(component.provideRaceRepositoryProvider.get()) as T
            // createSavedStateHandle needs the extras to carry the registry-owner, store-owner and
            // view-model keys, and throws IllegalArgumentException without them. The same holds
            // for every branch below that calls it.
            if (modelClass == nu.veldezo.event_core.feature.event_detail.EventDetailViewModel::class.java) return nu.veldezo.event_core.feature.event_detail.EventDetailViewModel(extras.createSavedStateHandle(), component.provideContentRepositoryProvider.get()) as T
            // The main activity's session, ended with the graph's ProfileRepository
            if (modelClass == nu.veldezo.event_core.feature.main.MainViewModel::class.java) return nu.veldezo.event_core.feature.main.MainViewModel(component.provideProfileRepositoryProvider.get()) as T
            // The profile screens' view model, over the graph's ProfileRepository (as MainActivity builds it)
            if (modelClass == UserViewModel::class.java) return UserViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == SettingsEditProfileViewModel::class.java) return SettingsEditProfileViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == ProfileSetupRoleViewModel::class.java) return ProfileSetupRoleViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == setup.ProfileSetupPrivacyViewModel::class.java) return setup.ProfileSetupPrivacyViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == ProfileSetupNotificationsViewModel::class.java) return ProfileSetupNotificationsViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == onboardingrole.OnboardingRoleViewModel::class.java) return onboardingrole.OnboardingRoleViewModel(ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 6), component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == StartNumberViewModel::class.java) return StartNumberViewModel(component.provideProfileRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 11)) as T
            // The network client provider's value is cast to ParticipantsRepository; a different
            // type fails here with ClassCastException.
            if (modelClass == scanqr.ScanQrViewModel::class.java) return scanqr.ScanQrViewModel(component.provideNetworkClientProvider.get() as ParticipantsRepository) as T
            if (modelClass == ProfileQrViewModel::class.java) return ProfileQrViewModel(ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 12)) as T
            if (modelClass == ProfileSetupImageViewModel::class.java) return ProfileSetupImageViewModel(component.provideProfileRepositoryProvider.get()) as T
            // The explicit type argument makes the provider's get return a RaceRepository for the
            // constructor.
            if (modelClass == JalnoRexViewModel::class.java) return JalnoRexViewModel(extras.createSavedStateHandle(), component.provideRaceRepositoryProvider.get<RaceRepository>()) as T
            if (modelClass == TimetableViewModel::class.java) return TimetableViewModel(component.provideRaceRepositoryProvider.get<RaceRepository>()) as T
            // The API comes from ApiClient's shared instance rather than from the component.
            // CompareViewModel and RaceReplayViewModel below do the same.
            if (modelClass == CompareWithViewModel::class.java) return CompareWithViewModel(extras.createSavedStateHandle(), network.ApiClient.tracxPlusApi) as T
            // Builds a new TracxPlusViewModel directly, not through a ViewModelProvider. Each call
            // therefore yields a separate instance, held only by the view model it is passed to.
            fun tracxPlus(handle: SavedStateHandle) = TracxPlusViewModel(handle, application,
                component.provideNetworkClientProvider.get() as ParticipantsRepository, component.provideRaceRepositoryProvider.get() as RaceRepository,
                component.provideInAppPaymentsApiProvider.get() as InAppPaymentsApi)
            if (modelClass == CompareViewModel::class.java) {
                val handle = extras.createSavedStateHandle()
                // The compare screen and its TracxPlusViewModel read the same handle, so both see
                // the same participantId.
                return CompareViewModel(handle, tracxPlus(handle), network.ApiClient.participantApi) as T
            }
            if (modelClass == RaceReplayViewModel::class.java) {
                val handle = extras.createSavedStateHandle()
                // The replay screen keys its participant as "userId", while TracxPlusViewModel
                // reads "participantId", so the value is copied under the new key. For example,
                // userId 42 gives a handle of {"participantId": 42}. A missing userId puts null
                // under participantId.
                val tracxPlus = tracxPlus(SavedStateHandle(mapOf("participantId" to handle.get<Long>("userId"))))
                return RaceReplayViewModel(handle, tracxPlus, network.ApiClient.tracxPlusApi) as T
            }
            if (modelClass == CompareToViewModel::class.java) {
                // The picked-participant list needs both the TracxPlus API and the participants
                // repository, the latter cast as in the scan screen.
                return CompareToViewModel(extras.createSavedStateHandle(), network.ApiClient.tracxPlusApi, component.provideNetworkClientProvider.get() as ParticipantsRepository) as T
            }
            // the events filter map
            if (modelClass == nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel::class.java) return nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel(component.provideContentRepositoryProvider.get(), component.provideEventFilterRepositoryProvider.get()) as T
            // Unlike the branches above, the network client goes in without a cast.
            if (modelClass == FollowViewModel::class.java) return FollowViewModel(component.provideNetworkClientProvider.get()) as T
            // Every class not matched above is left to the factory passed to n.
            return delegate.create(modelClass, extras)
        }
    }

    /** A participant's map marker: a disc of [color], [radiusDp] in radius, with the participant's initials in white. */
    @JvmStatic
    fun p(participant: Participant, context: Context, color: Int, radiusDp: Float): Bitmap {
        // Converts the dp radius to pixels. For example, 12 dp at density 2.0 gives 24 px and a
        // 48×48 bitmap.
        val radius = radiusDp * context.resources.displayMetrics.density
        // Bitmap.createBitmap rejects a zero width or height, so the side is held at 1 or more. A
        // 0.3 px radius gives 0.6, truncated to 0, then raised to 1.
        val bitmap = Bitmap.createBitmap((radius * 2).toInt().coerceAtLeast(1), (radius * 2).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The disc is centred at (radius, radius) with that radius, so it fills the square bitmap
        // edge to edge.
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
        // The text size equals the radius, so the initials stand about half the disc's diameter
        // tall, centred horizontally on the x given to drawText.
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = radius }
        // The baseline is shifted by minus half of descent plus ascent, where ascent is negative,
        // so the glyphs sit vertically centred. With ascent -18 and descent 5, the baseline lands
        // 6.5 px below the centre.
        canvas.drawText(participant.initials(), radius, radius - (text.descent() + text.ascent()) / 2, text)
        return bitmap
    }

    /** A participant's marker for the tracking map: [size] px across times [scale]; variant 0 in the event's colour, others grey. */
    @JvmStatic
    fun p(participant: Participant, context: Context, size: Int, scale: Float, variant: Int): android.graphics.drawable.Drawable {
        // Any variant other than 0 gets grey, whatever its value.
        val color = if (variant == 0) app.session.SessionInfo.themeColor() else Color.GRAY
        // The pixel size times scale, halved, is the pixel radius; dividing by density turns it
        // into dp. For example, size 48, scale 1.5 and density 3 give 36 px, hence 12 dp, which
        // the other p turns back into 36 px for a 72×72 bitmap.
        val radiusDp = size * scale / 2 / context.resources.displayMetrics.density
        return android.graphics.drawable.BitmapDrawable(context.resources, p(participant, context, color, radiusDp))
    }

    /** ktor's URLBuilder.takeFrom(URLBuilder): [url] takes every part of [other]. */
    @JvmStatic
    fun B(url: io.ktor.http.URLBuilder, other: io.ktor.http.URLBuilder): io.ktor.http.URLBuilder = url.takeFrom(other)

    /** A stat cell: [icon] over [value] in [color], with [label] under it. */
    @androidx.compose.runtime.Composable
    fun c(label: String, color: androidx.compose.ui.graphics.Color, value: String, icon: androidx.compose.ui.graphics.vector.ImageVector) {
        // The three children stack top to bottom and share one tint. The value uses the larger h6
        // style and the label the caption style.
        androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            androidx.compose.material.Icon(icon, contentDescription = null, tint = color)
            androidx.compose.material.Text(text = value, color = color, style = androidx.compose.material.MaterialTheme.typography.h6)
            androidx.compose.material.Text(text = label, color = color, style = androidx.compose.material.MaterialTheme.typography.caption)
        }
    }
}
