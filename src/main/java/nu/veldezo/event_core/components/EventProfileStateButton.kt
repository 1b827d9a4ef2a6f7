package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import nu.veldezo.event_core.data.model.Participant

/** Shows a participant's race state: selected once finished. */
class EventProfileStateButton(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /** Dimmed and not clickable while a call for it runs. */
    fun setLoading(loading: Boolean) {
        alpha = if (loading) 0.5f else 1f
        isClickable = !loading
    }

    fun setProfileState(participant: Participant) {
        isSelected = participant.isFinished
    }
}
