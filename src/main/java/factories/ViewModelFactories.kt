package factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.x1_2

/** Hilt's view-model factories. */
object ViewModelFactories {
    /** An activity's: the graph's view models (as the fragments' x1_2.n builds them), every other one by [delegate]. */
    fun forActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = x1_2.n(activity, delegate)
}
