/*
 * Shows an event's detail in a sheet. Once the view exists, a SuspendTask is launched in the view
 * lifecycle's scope, and initialize can blank the title and subtitle until that detail arrives.
 */
package nu.veldezo.event_core.feature.event_detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.tasks3.SuspendTask
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.EventDetailBinding

/** A sheet with an event's name and start (argument "eventId"). */
@AndroidEntryPoint
class EventDetailBottomSheetFragment : Hilt_EventDetailBottomSheetFragment() {
    val binding by viewBinding(EventDetailBinding::bind)

    val viewModel by viewModels<EventDetailViewModel>()

    /** Empties the texts until the event's detail comes. */
    fun initialize() {
        binding.title.text = null
        binding.subtitle.text = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope cancels this task when the view is destroyed, so it stops along
        // with the sheet's views.
        viewLifecycleOwner.lifecycleScope.launch(block = SuspendTask(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
