/*
 * Adds to the app's button one helper that tints its compound drawables with a single color.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.widget.TextViewCompat
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's button. */
class EventButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    /** Tints the button's icons (its compound drawables). */
    fun setIconTint(color: Int) {
        // ColorStateList.valueOf gives the same color for every state, so pressed or disabled
        // icons keep this tint too.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }
}
