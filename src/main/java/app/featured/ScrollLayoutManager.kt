package app.featured

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager

/** The horizontal layout of a nested row, whose scroll state the timeline keeps. */
class ScrollLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    /** The space between the row's items, in px. */
    var totalSpacing = 0

    fun saveState(): Parcelable? = onSaveInstanceState()

    fun restoreState(state: Parcelable) = onRestoreInstanceState(state)
}
