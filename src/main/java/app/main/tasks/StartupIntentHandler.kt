/*
 * Resolves the start-up state for an opening intent. run first stores any event id from the
 * intent, then asks the startup repository for that event's state or for the default one. It
 * records app_open, saves the state as JSON under "startup_state" in the view model's handle,
 * where StartupViewModel.startupState parses it back, and then passes the state to the callback.
 */
package app.main.tasks

import android.content.Intent
import android.net.Uri
import app.prefs.PreferenceStore
import app.tracking.AnalyticsEvent
import app.tracking.BooleanParam
import nu.veldezo.event_core.data.model.StartupState

class StartupIntentHandler (
    private val viewModel: StartupViewModel,
    private val intent: Intent,
    private val callback: (StartupState) -> Unit
) {

    suspend fun run() {
        // The deep link's event_id wins, but the elvis also falls back to the plain extra when
        // that value is not a number or is -1, because setEventIdFromExtra then returns null.
        viewModel.startupRepository.apply {
            // Set selected event id if provided
            intent.getParcelableExtra<Uri>("extra_deep_link")
                ?.getQueryParameter("event_id")
                ?.let { setEventIdFromExtra(it) }
                ?: intent.getStringExtra("event_id")?.let { setEventIdFromExtra(it) }

            // Get startup state
            val state = PreferenceStore.getSelectedEventId()?.let {
                getStartupState(it)
            } ?: getStartupState()

            // Track app_open
            val event = (state as? StartupState.EventApp)?.event
            viewModel.analyticsTracker.tracker.track(
                AnalyticsEvent("app_open", BooleanParam(event?.id, event?.name))
            )

            // Notify view
            viewModel.moshi.adapter(StartupState::class.java)
                .toJson(state)
                .also { viewModel.handle.set("startup_state", it) }
            callback(state)
        }
    }

    private fun setEventIdFromExtra(id: String): Long? = id
        .toLongOrNull()
        ?.takeIf { it != -1L }
        ?.also { PreferenceStore.setSelectedEventId(it) }


}
