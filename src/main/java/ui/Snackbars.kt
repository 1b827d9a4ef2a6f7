package ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import nu.veldezo.event_core.R

/**
 * A notice bar for the bottom of a screen: an icon and a message (layout auth_notice_bar). It is built
 * for [parent] and laid out there by its caller; SwitchSupplier kind 3 makes the sign-in activities' one.
 */
class Snackbars private constructor(val binding: Binding) {
    class Binding(val root: View, val icon: View, val message: View)

    val view: View get() = binding.root

    /** A persistent bar stays up until it is dismissed. */
    var persistent = false

    /** Starts the bar empty: no message until its caller sets one. */
    fun prepare() {
        binding.message.visibility = View.GONE
    }

    /** Lays the bar at the bottom of its parent, the parent's width. */
    fun applyLayout() {
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
    }

    companion object {
        fun make(parent: ViewGroup): Snackbars {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.auth_notice_bar, parent, false)
            return Snackbars(Binding(root, root.findViewById(R.id.notice_icon), root.findViewById(R.id.notice_message)))
        }
    }
}
