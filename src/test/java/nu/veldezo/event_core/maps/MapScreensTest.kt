/*
 * Drives MainActivity's navigation graph in Robolectric against a local ApiServer and checks the
 * points-of-interest sheet, the program sheet with its timetable, and the route map. Each test
 * first seeds the server's maps, which are keyed by event 7 and race 3. It then opens a
 * destination through the nav host and waits for asynchronously loaded data before it reads views
 * or view models. @Before points api_base_url at the started server and selects event 7. @After
 * stops the server and clears the session event, which is shared static state that one test sets.
 */
package nu.veldezo.event_core.maps

import android.Manifest
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.route.RouteMapViewModel
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.dropDefaultFactory
import nu.veldezo.event_core.idleUntil
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import timetable.TimetableViewModel

@RunWith(RobolectricTestRunner::class)
class MapScreensTest {
    private val server = ApiServer()
    private val activity by lazy { nu.veldezo.event_core.startedMainActivity() }
    /**
     * A getter, so every access looks the nav host up again in the current activity.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Before fun start() {
        dropDefaultFactory()
        // The address returned by server.start() is stored as api_base_url.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        // 7 matches the event key of every entry the tests put on the server.
        PreferenceStore.setSelectedEventId(7L)
    }

    @After fun stop() {
        server.stop()
        dropDefaultFactory()
        // SessionInfo.event is static state set by routeMapShowsTheRouteAndItsPoints; it is
        // cleared here so it cannot carry over into other tests.
        app.session.SessionInfo.event.value = null
    }

    /** Opens [destination] of nav_main in MainActivity's nav host; returns the shown fragment's view. */
    private fun open(destination: Int, arguments: Bundle): android.view.View {
        // A graph must be set before navigate; NavController rejects navigation without one.
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(destination, arguments)
        // Runs the pending fragment transactions so the destination's view exists before it is
        // read.
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.fragments.last().requireView()
    }

    private fun RecyclerView.awaitItems(count: Int): RecyclerView {
        // Items arrive after an API round trip, so the main looper is idled until the adapter
        // holds at least count items.
        idleUntil { adapter!!.itemCount >= count }
        // An unspecified measure and a 1000×2000 layout bind view holders;
        // findViewHolderForAdapterPosition returns null for unlaid rows.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return this
    }

    private fun RecyclerView.text(position: Int, id: Int) = findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    /** The points-of-interest sheet lists a race's groups from the API; a tapped group shows its points. */
    @Test fun poiSheetShowsAGroupsPoints() {
        // Key is event 7 to race 3. The two Water points carry order 2 and 1, so ordering by order
        // puts Water 2K before Water 5K.
        server.pois[7L to 3L] = listOf(
            mapOf("id" to 1, "name" to "Water 5K", "icon" to "WATER", "group" to "Water", "order" to 2),
            mapOf("id" to 2, "name" to "Water 2K", "icon" to "WATER", "group" to "Water", "order" to 1, "description" to "Cups"),
            mapOf("id" to 3, "name" to "Medic", "icon" to "FIRST_AID", "group" to "First aid", "order" to 3),
        )
        // Collapsed, the sheet shows only the two group rows, Water and First aid.
        val list = open(R.id.jalnoRexBottomSheetFragment, Bundle().apply { putLong("raceId", 3L) })
            .findViewById<RecyclerView>(R.id.recycler_view).awaitItems(2)
        assertEquals(listOf("Water", "First aid"), (0..1).map { list.text(it, R.id.name) })
        // Tapping the Water group inserts its two points below it, which makes four rows.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.awaitItems(4)
        assertEquals(listOf("Water", "Water 2K", "Water 5K", "First aid"), (0..3).map { list.text(it, R.id.name) })
        // Only Water 2K has a description, and it shows in row 1's info field.
        assertEquals("Cups", list.text(1, R.id.info))
    }

    /** A race tapped in the program sheet opens its timetable: the rows from the API in time order; Live opens its ticker. */
    @Test fun programSheetOpensARacesTimetable() {
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K"))
        // The rows are given with 10:30 first, so the assertion below proves they are sorted by
        // time.
        server.timetables[7L to 3L] = listOf(
            mapOf("id" to 2, "time" to "2026-06-01T10:30:00Z", "title" to "Start wave 2"),
            mapOf("id" to 1, "time" to "2026-06-01T10:00:00Z", "title" to "Start wave 1"),
        )
        host.navController.setGraph(R.xml.nav_main)
        host.navController.navigate(R.id.programBottomSheetFragment)
        ShadowLooper.idleMainLooper()
        val races = host.childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.list).awaitItems(1)
        // The click goes to the name view inside the row, not to the row itself.
        races.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.text_name).performClick()
        ShadowLooper.idleMainLooper()
        val timetable = host.childFragmentManager.primaryNavigationFragment as TimetableFragment
        val rows = timetable.requireView().findViewById<RecyclerView>(R.id.timetable_recycler).awaitItems(2)
        assertEquals(listOf("Start wave 1", "Start wave 2"), (0..1).map { rows.text(it, R.id.timetable_item_title) })
        timetable.requireView().findViewById<android.view.View>(R.id.live_button).performClick()
        // Live sets the timetable view model's ticker to the race id, 3.
        assertEquals(3L, ViewModelProvider(timetable)[TimetableViewModel::class.java].ticker.value)
    }

    /** The route map holds the event's race with its route, its points of interest and the weather there from the API; its location button asks for the permission. */
    @Test fun routeMapShowsTheRouteAndItsPoints() {
        val line = mapOf("coordinates" to listOf(mapOf("latitude" to 52.0, "longitude" to 4.0), mapOf("latitude" to 52.1, "longitude" to 4.1)))
        // One race whose route has one segment, with the two-point line above as its geometry.
        server.races[7L] = listOf(mapOf("id" to 3, "name" to "10K", "route" to mapOf("segments" to listOf(mapOf("geometry" to line)))))
        server.pois[7L to 3L] = listOf(mapOf("id" to 1, "name" to "Water", "latitude" to 52.05, "longitude" to 4.05))
        // Weather is keyed by 52.0, 4.0, the same coordinates as the Event set below.
        server.currentWeather[52.0 to 4.0] = mapOf("conditionCode" to "CLEAR", "temperatureC" to 12.4, "humidityPercent" to 50.0, "windSpeedKph" to 5.0)
        app.session.SessionInfo.event.value = Event(7L, "City Run", latitude = 52.0, longitude = 4.0)
        val view = open(R.id.routeMapFragment, Bundle())
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[RouteMapViewModel::class.java]
        // The route, points and weather load separately, so the test waits for the race and the
        // point and for the weather together.
        idleUntil { (viewModel.mapItems.value?.size ?: 0) >= 2 && viewModel.weather.value != null }
        // mapItems mixes Race and Poi; any other type would make the cast throw.
        assertEquals(listOf("10K", "Water"), viewModel.mapItems.value!!.map { (it as? Race)?.name ?: (it as Poi).name })
        assertEquals(listOf(LatLng(52.0, 4.0), LatLng(52.1, 4.1)), viewModel.routePoints.value)
        assertEquals(12.4, viewModel.weather.value!!.temperature, 0.0)
        view.findViewById<android.view.View>(R.id.location_button).performClick()
        // No location permission is granted in this test, so the click ends in a request whose
        // last permission is coarse location.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.last())
    }

    /** The route map keeps the screen on while it shows; left, the screen may turn off again. */
    @Test fun routeMapKeepsTheScreenOnOnlyWhileShown() {
        // A lambda, so the window flags are read anew at each check.
        val keepOn = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        open(R.id.routeMapFragment, Bundle())
        assertNotEquals(0, keepOn())
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        assertEquals(0, keepOn())
    }

    /** With the location permission, the location button asks fused location for updates and shows location on. */
    @Test fun routeMapFollowsTheLocationOncePermitted() {
        // Fine location is granted before the map opens, so the click below follows the location
        // instead of asking for the permission.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val button = open(R.id.routeMapFragment, Bundle()).findViewById<android.widget.ImageView>(R.id.location_button)
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.drawable.ic_my_location_16dp, shadowOf(button.drawable).createdFromResId)
    }
}
