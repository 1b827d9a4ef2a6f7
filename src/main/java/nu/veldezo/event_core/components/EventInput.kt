package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The app's text input field. */
class EventInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    /** Shows the error string [error], or none. */
    fun setError(error: Int?) = setError(error?.let(context::getString))
}
