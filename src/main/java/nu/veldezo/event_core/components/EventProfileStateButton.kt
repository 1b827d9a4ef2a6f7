package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.event.settings.LambdaDispatcher
import databinding.EventProfileStateButtonBinding
import nu.veldezo.event_core.data.model.Participant

/** Shows a participant's race state: selected once finished (its views bound by app.event.settings.LambdaDispatcher kind 1). */
class EventProfileStateButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = LambdaDispatcher(1, context, this).invoke() as EventProfileStateButtonBinding

    /** Dimmed and not clickable, its progress showing, while a call for it runs. */
    fun setLoading(loading: Boolean) {
        alpha = if (loading) 0.5f else 1f
        isClickable = !loading
        binding.uploadProgress.isVisible = loading
    }

    fun setProfileState(participant: Participant) {
        isSelected = participant.isFinished
    }
}
