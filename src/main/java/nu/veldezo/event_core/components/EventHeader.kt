package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/** The app's collapsing screen header (an AppBarLayout); listeners follow its offset. */
class EventHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    fun addListener(listener: OnOffsetChangedListener) = addOnOffsetChangedListener(listener)

    fun removeListener(listener: OnOffsetChangedListener) = removeOnOffsetChangedListener(listener)
}
