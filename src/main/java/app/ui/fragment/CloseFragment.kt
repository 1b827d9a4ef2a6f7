/*
 * Base fragment that tracks whether it is on screen and reacts to each change. While the fragment
 * is resumed, a background thread posts updateFragmentVisibility to the main handler every 100 ms.
 * onPause checks once more and then interrupts that thread. A change to visible stops the channel
 * controller's fragment transition timer and starts the two services if they are not running. A
 * change to hidden cancels everything pending on the handler and starts that timer.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.callback.FragmentCallback
import app.failure.FailureHandler
import app.tracking.Tracker
import app.viewmodel.ChannelViewModel
import com.starlightideas.close.application.BackgroundService
import com.starlightideas.close.application.QueueRunnerService
import com.thecloseapp.close.channel.sdk.CloseChannelController

abstract class CloseFragment : Fragment() {
    companion object {
        private const val TAG = "CloseFragment"

        private const val START_SERVICES_DELAY_MILLIS = 300L

        private const val VISIBILITY_POLLING_FOR_INTERVAL_TIME_MS = 100L

        /**
         * Kept in the companion, so each intent is created once from the first fragment's context
         * and reused by every instance.
         */
        private var mQueueRunnerServiceIntent: Intent? = null
        private var mBackgroundServiceIntent: Intent? = null
    }

    fun startServices() {
        // Any exception from starting a service is swallowed, so a refused start leaves that
        // service stopped until the next change to visible.
        try {
            if (!QueueRunnerService.isRunning) {
                if (mQueueRunnerServiceIntent == null) {
                    mQueueRunnerServiceIntent = Intent(context, QueueRunnerService::class.java)
                }
                context?.startService(mQueueRunnerServiceIntent)
            }
            if (!BackgroundService.isRunning) {
                if (mBackgroundServiceIntent == null) {
                    mBackgroundServiceIntent = Intent(context, BackgroundService::class.java)
                }
                context?.startService(mBackgroundServiceIntent)
            }
        } catch (e: Exception) {
        }
    }

    private var visibilityThread: Thread? = null
    internal var latestIsFragmentVisible: Boolean? = null

    private val handler = Handler()

    internal lateinit var tracker: Tracker

    internal open val handleFailure: (Throwable) -> Unit = FailureHandler(1, 25)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker = Tracker(requireActivity())
    }

    fun updateFragmentVisibility() {
        val isFragmentVisible = isAdded && isVisible && isResumed
        // Only changes fire callbacks. Null to true calls onFragmentVisible, null to false only
        // records the state, true to false calls onFragmentHidden, and a repeat of the same value
        // does nothing.
        if (latestIsFragmentVisible != isFragmentVisible) {
            val oldFragmentVisibility = latestIsFragmentVisible
            latestIsFragmentVisible = isFragmentVisible
            if (isFragmentVisible) {
                onFragmentVisible()
            } else if (oldFragmentVisibility != null) {
                onFragmentHidden()
            }
        }
    }

    fun subscribeUi(viewModel: ChannelViewModel) {
        viewModel.closeMarkedAt.observe(this, Observer(FragmentCallback(26, this)))
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // A new polling thread is created on every resume; the previous one was already
        // interrupted in onPause.
        visibilityThread = Thread {
            while (!Thread.currentThread().isInterrupted) {
                handler.post { updateFragmentVisibility() }

                try {
                    Thread.sleep(VISIBILITY_POLLING_FOR_INTERVAL_TIME_MS)
                } catch (e: InterruptedException) {
                    handler.post { updateFragmentVisibility() }
                    break
                }
            }
        }
        visibilityThread!!.start()
    }

    override fun onPause() {
        super.onPause()
        updateFragmentVisibility()
        visibilityThread?.interrupt()
    }

    open fun onFragmentVisible() {
        CloseChannelController.getInstance(requireActivity().application).stopFragmentTransitionTimer()
        // Before Android O the services start at once. From O on, startService is refused while
        // the app is in the background, so they start now only if the process lifecycle is
        // resumed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startServices()
        } else {
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                    Lifecycle.State.RESUMED
                )
            ) {
                startServices()
            } else {
                // The process is not resumed yet, so try again after a short delay.
                handler.postDelayed({ startServices() }, START_SERVICES_DELAY_MILLIS)
            }
        }
    }

    open fun onFragmentHidden() {
        // Clears every runnable on this handler, including a delayed service start and any queued
        // visibility checks.
        handler.removeCallbacksAndMessages(null)
        CloseChannelController.getInstance(requireActivity().application).startFragmentTransitionTimer()
    }
}
