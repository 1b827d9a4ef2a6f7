package app.ui2

import android.os.Bundle
import androidx.lifecycle.N_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.chat.ChatSyncContext
import app.compose.StateFactory
import app.extras.EmptyCreationExtras
import app.fragmentnav.NavCallbackOne
import app.fragmentnav.NavCallbackTwo
import app.navigation.NavBackStackEntryState
import app.navigation.NavController
import app.navigation.NavControllerViewModel
import app.navigation.NavInflater
import app.profile.ProfileUtils
import app.provider.DispatcherProvider
import app.queue.QueueTaskAction
import app.savedstate.RequestAction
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

   /**
    * Each case casts the captured object to the type that case expects, so pairing a caseIndex
    * with the wrong object throws ClassCastException here.
    */
   @Suppress("UNCHECKED_CAST")
   override fun invoke(): Any? {
      when (caseIndex) {
         // These cases run the captured function and require its result to be a
         // ViewModelStoreOwner.
         0 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         1 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         2 -> {
            val navController = dispatchingProvider as NavController
            return NavInflater(navController.context, navController.navigatorProvider)
         }
         3 -> return dispatchingProvider as EventFilterBottomSheetFragment
         // The captured object is itself a DispatchingProvider, and its result must also be a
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
            // A new Timer is assigned on each run of this case.
            service.timer = Timer()
            val task = QueueTaskAction(service)
            service.timerTask = task
            val timer = service.timer
            // The property is read back after assignment, and its type allows null, so scheduling
            // is guarded.
            if (timer != null) {
               // First run at once, then every 3000 ms.
               timer.schedule(task, 0L, 3000L)
            }
            return Unit
         }
         14 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         15 -> {
            val fragment = dispatchingProvider as NavHostFragment
            val context = fragment.context
               ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = NavController(context)
            val navInflater = navController.navInflater
            val lifecycleObserver = navController.lifecycleObserver
            // Observer registration is only redone when the fragment is not already the owner, so
            // the same owner is never registered twice.
            if (fragment != navController.lifecycleOwner) {
               navController.lifecycleOwner?.lifecycle?.b(lifecycleObserver)
               navController.lifecycleOwner = fragment
               fragment.lifecycle.a(lifecycleObserver)
            }

            // Make sure the controller uses the view model kept in the fragment's store.
            val viewModelStore = fragment.viewModelStore
            val existingViewModel = navController.viewModel
            val factory = NavControllerViewModel.FACTORY
            val extras = EmptyCreationExtras
            val provider = DispatcherProvider(viewModelStore, factory, extras)
            val modelClass = NavControllerViewModel::class
            val canonicalName = modelClass.qualifiedName
               ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key follows ViewModelProvider's default format "DefaultKey:" plus the canonical
            // name, so the same store entry is found on every lookup.
            if (existingViewModel != provider.getViewModel(
                  modelClass,
                  "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
               ) as NavControllerViewModel
            ) {
               // The view model may only be replaced while the back stack is empty, that is,
               // before a graph is set.
               if (!navController.backQueue.isEmpty()) {
                  throw IllegalStateException("ViewModelStore should be set before setGraph call")
               }
               val secondProvider = DispatcherProvider(viewModelStore, factory, extras)
               val secondModelClass = NavControllerViewModel::class
               val secondCanonicalName = secondModelClass.qualifiedName
                  ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
               navController.viewModel = secondProvider.getViewModel(
                  secondModelClass,
                  "androidx.lifecycle.ViewModelProvider.DefaultKey:" + secondCanonicalName
               ) as NavControllerViewModel
            }

            val navigatorProvider = navController.navigatorProvider
            val dialogContext = fragment.requireContext()
            val childFragmentManager = fragment.childFragmentManager
            navigatorProvider.addNavigator(NavCallbackOne(dialogContext, childFragmentManager))
            val fragmentContext = fragment.requireContext()
            val fragmentChildManager = fragment.childFragmentManager
            val id = fragment.id
            // An id of 0 or -1 means the fragment has no usable id, so a fixed container id is
            // used instead.
            val containerId = if (id == 0 || id == -1) 2131362914 else id
            navigatorProvider.addNavigator(NavCallbackTwo(fragmentContext, fragmentChildManager, containerId))

            // Restore the controller state saved with the fragment.
            val bundle = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            var argumentsGraphId = 0
            if (bundle != null) {
               val backStackStates = navController.backStackStates
               // The class loader must be set before any parcelable is read, or the entries saved
               // by the controller cannot be unmarshalled.
               bundle.classLoader = context.classLoader
               navController.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
               navController.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack")
               // Earlier states are dropped so that only the restored ones remain.
               backStackStates.clear()
               val destinationIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
               val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
               // These are parallel lists: the destination at position i maps to the back stack id
               // at position i.
               if (destinationIds != null && backStackIds != null) {
                  var index = 0
                  for (destinationId in destinationIds) {
                     navController.backStackMap.put(destinationId, backStackIds.get(index))
                     index++
                  }
               }
               val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
               if (stateIds != null) {
                  for (stateId in stateIds) {
                     // Each state id has its own key, which is the prefix plus the id; ids with no
                     // stored array are skipped.
                     val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + stateId)
                     if (parcelableArray != null) {
                        // addLast keeps the saved order of the entries.
                        val states = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                        for (parcelable in parcelableArray) {
                           states.addLast(parcelable as NavBackStackEntryState)
                        }
                        backStackStates.put(stateId, states)
                     }
                  }
               }
               navController.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // Registering after consuming means the next save writes the current state under the
            // same key.
            fragment.savedStateRegistry.registerSavedStateProvider(
               "android-support-nav:fragment:navControllerState",
               RequestAction(2, navController)
            )
            // A graph id restored from saved state takes precedence over the one in the fragment
            // arguments.
            val graphIdBundle = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (graphIdBundle != null) {
               fragment.graphId = graphIdBundle.getInt("android-support-nav:fragment:graphId")
            }
            fragment.savedStateRegistry.registerSavedStateProvider(
               "android-support-nav:fragment:graphId",
               RequestAction(3, fragment)
            )

            // Set the graph from the restored id, or else from the fragment arguments.
            val graphId = fragment.graphId
            var startDestinationArgs: Bundle? = null
            if (graphId != 0) {
               // Start destination arguments are only taken from the fragment arguments, when no
               // graph id was restored.
               navController.setGraph(navInflater.value.inflate(graphId), null)
            } else {
               val arguments = fragment.arguments
               if (arguments != null) {
                  argumentsGraphId = arguments.getInt("android-support-nav:fragment:graphId")
               }
               if (arguments != null) {
                  startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
               }
               // If neither source gives a nonzero graph id, no graph is set here.
               if (argumentsGraphId != 0) {
                  navController.setGraph(navInflater.value.inflate(argumentsGraphId), startDestinationArgs)
               }
            }
            return navController
         }
         16 -> return dispatchingProvider as EventsListFragment
         17 -> return (dispatchingProvider as DispatchingProvider).invoke() as ViewModelStoreOwner
         18 -> {
            val application = (dispatchingProvider as ChatSyncContext).application
            val preferences = com.google.common.reflect.d_2.w(application)
            val editor = preferences.edit()
            // apply() writes the removal asynchronously.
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
            // The counter only advances when this item's index equals the current count. For
            // example, a count of 3 and an index of 3 give 4, and a second call for index 3 then
            // does nothing.
            if (index == counter.getCount()) {
               counter.setCount(counter.getCount() + 1)
            }
            return Unit
         }
         24 -> return dispatchingProvider as ScanQrFragment
         25 -> return (dispatchingProvider as DispatchingProvider).invoke() as ViewModelStoreOwner
         // A new state is built from the source's value at the time of the call.
         26 -> return StateFactory.create((dispatchingProvider as ValueSource).getCurrent())
         27 -> return (dispatchingProvider as () -> Any?).invoke() as ViewModelStoreOwner
         28 -> {
            (dispatchingProvider as DefaultReportDrawnNode).callback.invoke()
            return true
         }
         else -> {
            // A null callback is skipped, but true is returned either way.
            val callback = (dispatchingProvider as OptionalCallbackNode).callback
            if (callback != null) {
               callback.invoke()
            }
            return true
         }
      }
   }
}
