package viewutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat

/** The drawable [id] in this context's theme, null when there is none. */
fun Context.drawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** Runs [block] once, after the next global layout of this view. */
fun View.onGloballyLaidOut(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}
