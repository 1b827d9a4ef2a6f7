package insets

import android.view.View

/** Applies window insets to a view (as OnApplyWindowInsetsListener). */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}
