package nu.veldezo.event_core.feature.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import appstate.ActivityTracker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import nu.veldezo.event_core.R

/**
 * The launcher and the app's navigation host: R.layout.activity_main holds the NavHostFragment.
 */
class MainActivity : AppCompatActivity() {
    val viewModel: MainViewModel by viewModels()

    /** In-app updates (Play); AppUpdateLaunchTask completes a downloaded update through it. */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.mainActivity = this
        setContentView(R.layout.activity_main)
    }
}
