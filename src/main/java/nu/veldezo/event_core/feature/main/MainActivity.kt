package nu.veldezo.event_core.feature.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import nu.veldezo.event_core.R

/**
 * The launcher and the app's navigation host: R.layout.activity_main holds the NavHostFragment.
 */
class MainActivity : AppCompatActivity() {

    /** In-app updates (Play); AppUpdateLaunchTask completes a downloaded update through it. */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
