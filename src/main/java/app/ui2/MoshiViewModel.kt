/*
 * Holds the given JSON provider and tracker, and exposes one state object under two properties.
 */
package app.ui2

import androidx.lifecycle.N_2
import app.base.BaseViewModel
import app.coroutines.AnalyticsTracker
import app.json.ThreadPoolProvider

class MoshiViewModel(val moshi: ThreadPoolProvider, val repository: AnalyticsTracker) : BaseViewModel() {
   val mutableState = N_2<Any?>()
   val state: N_2<Any?> = mutableState
}
