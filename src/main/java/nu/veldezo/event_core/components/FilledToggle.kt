package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The app's labelled toggle. */
class FilledToggle(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    /** Enabled or not, the toggle still takes clicks (a disabled one tells why it is off). */
    fun setDisabledClickable(enabled: Boolean) {
        isEnabled = enabled
        isClickable = true
    }
}
