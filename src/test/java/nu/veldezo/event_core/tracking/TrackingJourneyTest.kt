package nu.veldezo.event_core.tracking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.tap
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import app.data.repository.RankingPageSaver
import app.data.repository.RankingRepository
import app.di.ApplicationComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.ParticipantsRepository

/** The participant sheet, its follow and the tracking map, reached from the app's start (event 7's timeline) by clicks. */
@RunWith(RobolectricTestRunner::class)
class TrackingJourneyTest {
    private val server = ApiServer().apply {
        events[7L] = mapOf("id" to 7L, "name" to "City Run", "startDate" to "2026-12-20T09:00:00")
        races[7L] = listOf(mapOf("id" to 3, "name" to "10K", "state" to "DURING"), mapOf("id" to 4, "name" to "5K", "state" to "AFTER"))
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
        PreferenceStore.setSelectedEventId(7L)
        PreferenceStore.defaultPreferences.edit().putString("tracking_intro_shown", "7").apply()
    }
    private lateinit var activity: MainActivity

    @After fun stop() = server.stop()

    private val nav: NavController get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private val host: NavHostFragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The app started on event 7's timeline, a "participant started" row for each of [participants]. */
    private fun startOnTimeline(vararg participants: Map<String, Any?>) {
        participants.forEach { server.participantsById[(it["id"] as Int).toLong()] = it }
        server.timelines[7L] = participants.map { mapOf("type" to "participant_started", "title" to "${it["name"]} started", "participant" to it - "pinCode") }
        activity = startedMainActivity()
    }

    /** Taps the timeline row titled "[name] started" and waits for the participant sheet. */
    private fun openSheet(name: String): ParticipantDetailBottomSheetFragment {
        var row = waitFor { activity.window.decorView.withText("$name started") }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().lastOrNull()?.takeIf { it.isResumed } }!!
        idleUntil { sheet.binding.name.text == name }
        return sheet
    }

    /** Back, as the user presses it: on the dialog shown on top, else the screen's own back (the nav host's). */
    private fun back() {
        val top = host.childFragmentManager.findFragmentByTag(nav.currentBackStackEntry!!.id) as? androidx.fragment.app.DialogFragment
        if (top != null) top.requireDialog().onBackPressed() else nav.popBackStack()
        ShadowLooper.idleMainLooper()
    }


    /** A racing participant's sheet, then its "Live tracking": the tracking map of its race. */
    private fun openMap(): TrackingMapFragment {
        startOnTimeline(mapOf("id" to 6, "name" to "Cy Berg", "state" to "DURING", "raceId" to 3))
        tap(openSheet("Cy Berg").binding.infoComposeView, "Live tracking")
        val map = waitFor { host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment }!!
        idleUntil { map.binding.toolbar.title?.toString() == "10K" }
        return map
    }

    /** After a follow that needs a pin code, another participant's sheet stays open: the pin request was for the first only. */
    @Test fun aPinCodeFollowDoesNotReachTheNextSheet() {
        startOnTimeline(mapOf("id" to 3, "name" to "Ann Lee", "pinCode" to "1234"), mapOf("id" to 4, "name" to "Bo Dahl"))
        openSheet("Ann Lee").requireView().findViewById<View>(R.id.follow_button).performClick()
        idleUntil { nav.currentDestination?.id == R.id.followPinCodeFragment }
        assertEquals(R.id.followPinCodeFragment, nav.currentDestination?.id)
        repeat(3) { if (nav.currentDestination?.id != R.id.timelineFragment) back() }
        assertEquals(R.id.timelineFragment, nav.currentDestination?.id)
        openSheet("Bo Dahl")
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(R.id.participantDetailBottomSheetFragment, nav.currentDestination?.id)
    }

    /** The map's Race item opens the race picker with the race shown; the race picked there is the map's. */
    @Test fun theMapsRaceItemOpensTheRacePicker() {
        val map = openMap()
        map.binding.bottomNavigation.selectedItemId = R.id.menu_select_race
        idleUntil { nav.currentDestination?.id == R.id.raceListBottomSheetFragment }
        assertEquals(R.id.raceListBottomSheetFragment, nav.currentDestination?.id)
        assertEquals(3L, nav.currentBackStackEntry!!.arguments!!.getLong("raceId"))
    }

    /**
     * The user's own participant (racing in race 3) starts a GPS session on the map: it is sent and stored, the GPS
     * service takes two locations (each stored in gps_ping and sent), and Stop, confirmed, finishes the session and the service.
     */
    @Test fun anOwnGpsSessionSendsAndStoresItsLocations() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        server.participants[7L] = mapOf("id" to 6, "name" to "Cy Berg", "state" to "DURING", "raceId" to 3)
        val map = openMap()
        map.requireView().findViewById<View>(R.id.button_gps_start).performClick()
        idleUntil { server.liveTracking[6L]?.size == 1 }
        assertEquals("Started", server.liveTracking[6L]!!.single()["state"])
        val repository = map.raceViewModel.gpsSessionRepository
        assertEquals(6L, runBlocking { repository.getActiveSession() }!!.participant.id)
        // The main activity starts the service once the session runs.
        val started = waitFor { shadowOf(application).nextStartedService }!!
        val service = Robolectric.buildService(GpsTrackingService::class.java, started).create().startCommand(0, 1)
        listOf(52.0 to 4.0, 52.001 to 4.002).forEachIndexed { sent, (latitude, longitude) ->
            // each ping is sent on its own: the next location comes once the one before has arrived, as 5 s apart on a phone
            idleUntil { (server.gpsPings[6L]?.size ?: 0) == sent }
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis(); speed = 3f
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
            // the service asks for a location every 5 s
            ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        }
        idleUntil { server.gpsPings[6L]?.size == 2 }
        assertEquals(listOf(52.0 to 4.0, 52.001 to 4.002), server.gpsPings[6L]!!.map { it["latitude"] to it["longitude"] })
        val graph = (Contexts.getApplication(application) as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent
        val database = graph.provider33.get() as app.data.local.AppDatabase
        assertEquals(2, database.openHelper.readableDatabase.query("SELECT * FROM gps_ping WHERE latitude IN (52.0, 52.001)").use { it.count })
        while (shadowOf(application).nextStoppedService != null) Unit
        map.requireView().findViewById<View>(R.id.button_gps_stop).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val stopped = waitFor { shadowOf(application).nextStoppedService }
        assertEquals(GpsTrackingService::class.java.name, stopped?.component?.className)
        assertEquals("Finished", server.liveTracking[6L]!!.last()["state"])
        assertEquals(null, runBlocking { repository.getActiveSession() })
        service.destroy()
        // The finished session opens the race finish dialog.
        idleUntil { nav.currentDestination?.id == R.id.raceFinishDialogFragment }
        assertEquals(R.id.raceFinishDialogFragment, nav.currentDestination?.id)
    }

    /** The map shows the current weather at the event; a tap opens today's forecast. */
    @Test fun theMapShowsTheWeatherAndOpensTheForecast() {
        server.events[7L] = server.events[7L]!! + mapOf("latitude" to 52.0, "longitude" to 4.0)
        server.currentWeather[52.0 to 4.0] = mapOf("conditionCode" to "CLEAR", "temperatureC" to 12.4, "humidityPercent" to 50.0, "windSpeedKph" to 5.0)
        val weather = openMap().requireView().findViewById<TextView>(R.id.weather_view)
        idleUntil { weather.visibility == View.VISIBLE }
        assertEquals("12°", weather.text.toString())
        weather.performClick()
        idleUntil { nav.currentDestination?.id == R.id.weatherForecastBottomSheet }
        assertEquals(R.id.weatherForecastBottomSheet, nav.currentDestination?.id)
    }

    /** The map's toolbar menu opens the program sheet, the race's route map and today's weather alerts. */
    @Test fun theMapsMenuOpensProgramRouteAndWeatherAlerts() {
        val map = openMap()
        fun open(item: Int, destination: Int) {
            map.binding.toolbar.menu.performIdentifierAction(item, 0)
            idleUntil { nav.currentDestination?.id == destination }
            assertEquals(destination, nav.currentDestination?.id)
        }
        open(R.id.action_program, R.id.programBottomSheetFragment)
        back()
        open(R.id.action_weather_alerts, R.id.weatherAlertDetailBottomSheet)
        back()
        open(R.id.action_route_map, R.id.routeMapFragment)
        assertEquals(3L, nav.currentBackStackEntry!!.arguments!!.getLong("raceId"))
    }

    /** A tap on a followers row loads the next page of followers (TrackingActionHandler kind 26); nothing leads to the list yet. */
    @Test fun aFollowersRowTapLoadsTheNextPage() {
        com.google.android.gms.internal.measurement.c2_2.defaultPreferences.edit().putString("token", """{"value":"abc"}""").apply()
        server.followers["Bearer abc"] = (1..11).map { mapOf("id" to it.toLong(), "firstName" to "Fan $it") }
        activity = startedMainActivity()
        nav.navigate(R.id.followersFragment)
        val list = waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_followers)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        assertEquals(10, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        idleUntil { list.adapter!!.itemCount == 11 }
        assertEquals(11, list.adapter!!.itemCount)
    }

    /** A participant known only from a ranking page is read back from its stored row when the API does not have it. */
    @Test fun aRankingsParticipantIsReadBackFromItsStoredRow() {
        server.rankingPages[7L to 12L] = mapOf("participants" to listOf(mapOf("id" to 5, "name" to "Ann Lee")))
        val graph = (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent
        val participants = graph.provideNetworkClientProvider.get() as ParticipantsRepository
        runBlocking {
            RankingPageSaver(graph.provideRankingRepositoryProvider.get() as RankingRepository, 12, 7, emptyMap()).save()
            participants.refreshParticipant(5)
            assertEquals("Ann Lee", participants.getParticipantFlow(5).first()?.name)
        }
    }
}
