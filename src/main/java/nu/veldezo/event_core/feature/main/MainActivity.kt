package nu.veldezo.event_core.feature.main

import com.google.android.gms.internal.measurement.x1_2
import host.ComponentOwner
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import app.main.tasks.ActivityStartupWatcher
import app.main.tasks.AppUpdateLaunchTask
import app.main.tasks.StartupIntentHandler
import app.main.tasks.StartupSyncTask
import app.main.tasks.StartupViewModel
import app.main.tasks.ViewModelAccessor
import appstate.ActivityTracker
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.StartupState

/**
 * The launcher and the app's navigation host: R.layout.activity_main holds the NavHostFragment.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder, ComponentOwner {

    /** The activity's component (Hilt's ActivityC), which its Hilt fragments' components come from. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** In-app updates (Play); AppUpdateLaunchTask completes a downloaded update through it. */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    private val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            lifecycleScope.launch { AppUpdateLaunchTask(this@MainActivity, 0).run() }
        }
    }

    /** The activity's view models come from the graph's ViewModel component (app.lifecycle.ViewModelFactory2), as its Hilt fragments' do. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy { x1_2.n(this, super.defaultViewModelProviderFactory) }

    /** The session the sign-in module ends (SportIdAuthenticator logs out through it). */
    val viewModel: MainViewModel by viewModels()
    val startupViewModel: StartupViewModel by ViewModelLazy(
        StartupViewModel::class,
        { ViewModelAccessor(this, 1).get() as ViewModelStore },
        { ViewModelAccessor(this, 0).get() as ViewModelProvider.Factory },
        { ViewModelAccessor(this, 2).get() as CreationExtras }
    )
    val purchaseHandler: PurchaseViewModel by ViewModelLazy(
        PurchaseViewModel::class,
        { ViewModelAccessor(this, 4).get() as ViewModelStore },
        { ViewModelAccessor(this, 3).get() as ViewModelProvider.Factory },
        { ViewModelAccessor(this, 5).get() as CreationExtras }
    )

    /** The state the app opened on; null until the start-up flow has picked it. */
    var startupState: StartupState? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.mainActivity = this
        // A recreated activity sets its graph again at once, from the state it opened on, before its restored
        // screens ask for the graph (a screen scoped to a nested graph, such as Edit profile, does in its view).
        if (savedInstanceState != null) startupViewModel.startupState?.let { handleStartupState(it) }
        setContentView(R.layout.activity_main)
        startupViewModel.retriedState.observe(this) { handleStartupState(it) }
        lifecycleScope.launch {
            StartupIntentHandler(startupViewModel, intent) { state ->
                lifecycleScope.launch {
                    ActivityStartupWatcher(this@MainActivity, Lifecycle.State.STARTED, this@MainActivity, state).run(this)
                }
            }.run()
        }
        for (type in 0..5) lifecycleScope.launch { StartupSyncTask(startupViewModel, type).run() }
        // The GPS live-tracking service runs while a session is held (viewer.MultiCaseSuspendLambda kind 19).
        startupViewModel.trackingLiveData.observe(this) { on -> lifecycleScope.launch { viewer.MultiCaseSuspendLambda(this@MainActivity, on, 19).invoke(this) } }
        lifecycleScope.launch { AppUpdateLaunchTask(this@MainActivity, 1).run() }
        appUpdateManager.registerListener(installListener)
        intent.getStringExtra("notification_action")?.let {
            startupViewModel.onNotificationAction(intent.getStringExtra("event_id")?.toLongOrNull() ?: -1L, NotificationAction(it))
        }
        lifecycleScope.launch { startupViewModel.initialize(c2_2.t()) }
    }

    override fun onDestroy() {
        appUpdateManager.unregisterListener(installListener)
        super.onDestroy()
    }

    /**
     * Shows the screen [state] picks: the events overview with no event selected, the selected event's timeline for
     * EventApp; while the start-up call is answered with a server error, the circuit breaker's dialog instead.
     */
    fun handleStartupState(state: StartupState) {
        startupState = state
        vl.a_2.a.c("startup state: %s", state)
        val start = when (state) {
            is StartupState.EventList -> R.id.eventsOverviewFragment
            is StartupState.EventApp -> R.id.timelineFragment
        }
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val circuitBreaker = startupViewModel.startupRepository.circuitBreaker.value != null
        if (navController.currentDestination?.id == R.id.circuitBreakerDialogFragment) {
            // A retry's answer: the dialog stays while the server still fails, else the app leads on as at start.
            if (circuitBreaker) return
            navController.popBackStack(R.id.circuitBreakerDialogFragment, true)
        } else if (navController.currentDestination != null) {
            // A graph already showing (a screen opened meanwhile) is kept; a recreated activity sets it again and
            // gets its back stack back.
            return
        }
        // While the server fails the dialog is the start, so no screen loads under it; a retry's answer then sets
        // the graph anew and its start loads as at start.
        navController.graph = navController.navInflater.inflate(R.xml.nav_main)
            .apply { setStartDestination(if (circuitBreaker) R.id.circuitBreakerDialogFragment else start) }
    }
}
