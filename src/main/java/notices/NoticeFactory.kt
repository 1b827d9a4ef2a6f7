package notices

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A notice at the bottom of a screen: a title, an icon and a message, in the notice colour. */
class Notice(val snackbar: Snackbar, val title: String, val icon: Drawable) {
    fun setMessage(message: String) {
        snackbar.setText(if (message.isEmpty()) title else "$title\n$message")
    }

    fun show() = snackbar.show()

    fun dismiss() = snackbar.dismiss()
}

object NoticeFactory {
    fun create(anchor: View, icon: Drawable, color: Int, title: String, message: String): Notice =
        Notice(Snackbar.make(anchor, title, Snackbar.LENGTH_INDEFINITE).setBackgroundTint(color), title, icon)
            .also { it.setMessage(message) }
}
