package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's button. */
class EventButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
