package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView

/** A role choice; its screen checks and unchecks it. */
class RoleToggle(context: Context, attrs: AttributeSet?) : CheckedTextView(context, attrs)
