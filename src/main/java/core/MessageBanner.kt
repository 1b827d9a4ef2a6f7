package core

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/** The message a sign-in screen shows over its content: [setMessage] then [show]. */
class MessageBanner(private val activity: Activity) {
    private var message: CharSequence = ""

    fun setMessage(message: CharSequence) {
        this.message = message
    }

    fun show() = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
}
