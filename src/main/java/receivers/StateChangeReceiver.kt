package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.map.geo.LocationStateMonitor

/** Broadcast receiver whose reaction is chosen by [kind]; kind 9: location mode changed. */
class StateChangeReceiver(val kind: Int, val target: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            9 -> (target as LocationStateMonitor).checkGpsEnabled(context)
        }
    }
}
