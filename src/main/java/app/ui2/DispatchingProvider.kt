/*
 * Runs one of many small actions, chosen by caseIndex, against the captured object. Many branches
 * treat that object as a supplier and return its result as a ViewModelStoreOwner. Others return
 * the captured fragment itself or delegate to a nested DispatchingProvider. The remaining branches
 * perform a side effect and return Unit or true. Each branch casts the captured object to the type
 * it expects, so pairing an index with the wrong object fails with ClassCastException when invoke
 * runs, not when the instance is built.
 */
package app.ui2

import androidx.lifecycle.N_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.chat.ChatSyncContext
import app.compose.StateFactory
import app.navigation.NavController
import app.navigation.NavInflater
import profile.ProfileUtils
import app.queue.QueueTaskAction
import app.source.ValueSource
import app.state.IndexedItem
import app.ui.compose2.DefaultReportDrawnNode
import app.ui.compose2.OptionalCallbackNode
import com.starlightideas.close.application.QueueRunnerService
import java.util.Timer
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment

/**
 * Zero-argument function whose behaviour is selected by [caseIndex] and which works on the captured
 * [dispatchingProvider] object.
 */
class DispatchingProvider(val caseIndex: Int, val dispatchingProvider: Any?) : Lambda<Any?>(0), () -> Any? {

   @Suppress("UNCHECKED_CAST")
   override fun invoke(): Any? {
      // caseIndex is fixed at construction, so every call on one instance takes the same branch,
      // and each branch redoes its work on every call with no caching.
      when (caseIndex) {
         // The supplier is called on every invoke, and its result must be a ViewModelStoreOwner or
         // the cast throws.
         0 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         1 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         2 -> {
            val navController = dispatchingProvider as NavController
            // A new NavInflater is built from the controller's context and navigator provider on
            // each call.
            return NavInflater(navController.context, navController.navigatorProvider)
         }
         // Returns the captured fragment unchanged.
         3 -> return dispatchingProvider as EventFilterBottomSheetFragment
         // Runs the nested provider's own branch first, then requires its result to be a
         // ViewModelStoreOwner.
         4 -> return (dispatchingProvider as DispatchingProvider).invoke() as ViewModelStoreOwner
         5 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         6 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         7 -> return ProfileUtils.findNavController(dispatchingProvider as ProfileSetupLiveTrackingFragment)
            .getBackStackEntry(2131363075)
         8 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         9 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         10 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         11 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         12 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         13 -> {
            val service = dispatchingProvider as QueueRunnerService
            // The timer and task are stored on the service before scheduling. The task runs at
            // once and then again with 3000 ms between runs, since Timer.schedule with a period
            // uses fixed delay.
            service.timer = Timer()
            val task = QueueTaskAction(service)
            service.timerTask = task
            // The timer is read back from the mutable property, which is why it is null-checked
            // before scheduling.
            val timer = service.timer
            if (timer != null) {
               timer.schedule(task, 0L, 3000L)
            }
            return Unit
         }
         14 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         // NavHostFragment's NavController, built on first use (navigation-fragment's own lazy set-up over
         // NavController's private state): the public getter does the same.
         15 -> return (dispatchingProvider as NavHostFragment).navController
         16 -> return dispatchingProvider as EventsListFragment
         17 -> return (dispatchingProvider as DispatchingProvider).invoke() as ViewModelStoreOwner
         18 -> {
            val application = (dispatchingProvider as ChatSyncContext).application
            val preferences = com.google.common.reflect.d_2.w(application)
            val editor = preferences.edit()
            // Drops the saved deep-link query; apply persists the removal in the background.
            editor.remove("com.starlightideas.close.DEEPLINK_QUERY")
            editor.apply()
            return Unit
         }
         19 -> {
            (dispatchingProvider as N_2<Any?>).i(emptyMap<Any?, Any?>())
            return Unit
         }
         20 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         21 -> return dispatchingProvider as ProgramBottomSheetFragment
         22 -> return (dispatchingProvider as DispatchingProvider).invoke() as ViewModelStoreOwner
         23 -> {
            val item = dispatchingProvider as IndexedItem
            val index = item.index
            val counter = item.counter
            // Advances the counter only when this item sits at the current count. For example,
            // index 3 with count 3 gives 4, while index 2 with count 3 leaves the count unchanged,
            // so repeated calls for one item add one.
            if (index == counter.getCount()) {
               counter.setCount(counter.getCount() + 1)
            }
            return Unit
         }
         24 -> return dispatchingProvider as ScanQrFragment
         25 -> return (dispatchingProvider as DispatchingProvider).invoke() as ViewModelStoreOwner
         26 -> return StateFactory.create((dispatchingProvider as ValueSource).getCurrent())
         27 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         28 -> {
            (dispatchingProvider as DefaultReportDrawnNode).callback.invoke()
            return true
         }
         else -> {
            // The callback here is nullable; when it is absent nothing runs, yet true is still
            // returned, as in the previous branch.
            val callback = (dispatchingProvider as OptionalCallbackNode).callback
            if (callback != null) {
               callback.invoke()
            }
            return true
         }
      }
   }
}
